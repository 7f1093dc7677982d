// Stand-in for the backend's cloud code (the real one can't be had): one cloud function call as the
// handlers see it. Parameters are looked up in the JSON body, then the form fields (repeated fields
// kept in order), then the query string; headers are read case-insensitively; the session header
// resolves to the calling user.
package com.ixrotix.stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.Headers;
import java.net.*;
import java.nio.charset.*;
import java.util.*;

final class Req {
    static final String SESSION_HEADER = "hungryus-session-token";

    final String function;
    final Store store;
    private final Headers headers;
    private final JsonObject body;
    private final Map<String, List<String>> form;
    private final Map<String, List<String>> query;

    Req(String function, Store store, Headers headers, String rawQuery, String rawBody) {
        this.function = function;
        this.store = store;
        this.headers = headers;
        this.query = decode(rawQuery);
        String b = rawBody == null ? "" : rawBody.trim();
        JsonObject json = null;
        if (b.startsWith("{")) {
            try {
                json = com.google.gson.JsonParser.parseString(b).getAsJsonObject();
            } catch (RuntimeException e) {
                throw ApiError.bad("Malformed JSON body.");
            }
        }
        this.body = json == null ? new JsonObject() : json;
        this.form = json == null ? decode(b) : new LinkedHashMap<>();
    }

    static Map<String, List<String>> decode(String s) {
        Map<String, List<String>> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            m.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return m;
    }

    JsonObject body() {
        return body;
    }

    String header(String name) {
        String v = headers.getFirst(name);
        return J.empty(v) ? null : v.trim();
    }

    /** A scalar parameter, or null when absent or empty. */
    String str(String k) {
        String v = null;
        if (J.has(body, k) && !body.get(k).isJsonObject() && !body.get(k).isJsonArray()) v = body.get(k).getAsString();
        else if (form.containsKey(k)) v = form.get(k).get(0);
        else if (query.containsKey(k)) v = query.get(k).get(0);
        return J.empty(v) ? null : v.trim();
    }

    String str(String k, String def) {
        String v = str(k);
        return v == null ? def : v;
    }

    String need(String k) {
        String v = str(k);
        if (v == null) throw ApiError.missing(k);
        return v;
    }

    int integer(String k, int def) {
        String v = str(k);
        try {
            return v == null ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            throw ApiError.bad("Parameter " + k + " must be a number.");
        }
    }

    /** A repeated form field or a JSON array, empty values dropped. */
    List<String> list(String k) {
        List<String> out = new ArrayList<>();
        if (J.has(body, k) && body.get(k).isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray(k)) if (!e.isJsonNull()) out.add(e.getAsString());
        } else {
            for (String v : form.getOrDefault(k, query.getOrDefault(k, List.of()))) if (!J.empty(v)) out.add(v.trim());
        }
        return out;
    }

    JsonObject obj(String k) {
        return J.obj(body, k);
    }

    /** The caller, or null when no valid session token came with the call. */
    JsonObject userOrNull() {
        String token = header(SESSION_HEADER);
        return token == null ? null : store.userByToken(token);
    }

    /** The caller; a missing, unknown or expired token answers errorCode 4001. */
    JsonObject user() {
        JsonObject u = userOrNull();
        if (u == null) throw ApiError.session();
        return u;
    }
}
