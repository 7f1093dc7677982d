// Stand-in for the backend's cloud code (the real Parse Server cloud code can't be had). A small
// HTTP server on localhost that answers the app's 77 cloud functions (POST /parse/functions/<name>)
// from in-memory state seeded by /seed.json, the Parse SDK's installation saves
// (/parse/classes/_Installation) and uploaded avatars (GET /parse/files/<name>). Tests start it
// in-process with start(port), reset it between tests with reset(), and may use the few hooks below
// to act as a user or the operations side would.
package com.ixrotix.stubserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.time.*;
import java.util.*;
import java.util.concurrent.*;

public final class ParseServerStub {
    /** A cloud function: returns the value sent back as {"result":{"data": value}}. */
    interface Fn {
        Object call(Req r);
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final Store store = new Store();
    private final Map<String, Fn> functions = new HashMap<>();

    private ParseServerStub(int port) throws IOException {
        Accounts.register(functions);
        Addresses.register(functions);
        Catalog.register(functions);
        Orders.register(functions);
        Profile.register(functions);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/parse", this::handle);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.start();
        store.baseUrl = "http://localhost:" + port() + "/parse";
    }

    /** Starts the server on 127.0.0.1:port (0 picks a free port); returns once it is listening. */
    public static ParseServerStub start(int port) {
        try {
            return new ParseServerStub(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot listen on port " + port, e);
        }
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The value for the app's parse_server_url, e.g. http://localhost:1337/parse. */
    public String serverUrl() {
        return store.baseUrl;
    }

    // ---- hooks for tests ----

    /** Forgets users, sessions, orders and every other change, and loads the seed again. */
    public synchronized void reset() {
        store.reset();
    }

    /** Sets the server clock (e.g. Clock.fixed) and reloads the seed so its dates follow that clock. */
    public synchronized void setClock(Clock clock) {
        store.clock = clock;
        store.reset();
    }

    /** A copy of the stored user with this e-mail (no password hash), or null. */
    public synchronized JsonObject findUserByEmail(String email) {
        JsonObject u = store.userByEmail(email);
        if (u == null) return null;
        JsonObject copy = u.deepCopy();
        copy.remove("password");
        return copy;
    }

    /**
     * Moves an order (by id or order number) to a status as the kitchen, drivers or support would:
     * processing, picking, in delivery, complete or refund. Returns false if there is no such order.
     */
    public synchronized boolean setOrderStatus(String orderId, String status) {
        for (JsonObject o : store.all("orders")) {
            if (orderId.equals(o.get("id").getAsString()) || orderId.equals(o.get("orderId").getAsString())) {
                Orders.setStatus(store, o, status);
                return true;
            }
        }
        return false;
    }

    /** E-mails the backend has "sent" (password resets, invitations, receipts), oldest first. */
    public synchronized List<JsonObject> sentEmails() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : store.outbox) out.add(m.deepCopy());
        return out;
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        int status;
        JsonObject body;
        byte[] raw = null;
        String contentType = "application/json; charset=utf-8";
        try {
            String path = ex.getRequestURI().getPath().replaceAll("/+$", "");
            String method = ex.getRequestMethod();
            String rest = path.substring("/parse".length());
            if (rest.startsWith("/files/") && method.equals("GET")) {
                synchronized (this) {
                    raw = store.files.get(rest.substring("/files/".length()));
                }
                if (raw == null) throw new ApiError(404, "404", "404", "File not found.");
                status = 200;
                body = null;
                contentType = "image/jpeg";
            } else {
                checkAppId(ex);
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                if (rest.startsWith("/functions/") && method.equals("POST")) {
                    String name = rest.substring("/functions/".length());
                    Fn fn = functions.get(name);
                    if (fn == null) throw new ApiError(400, ApiError.SCRIPT_FAILED, "141", "Invalid function: \"" + name + "\"");
                    Object result;
                    synchronized (this) {
                        result = fn.call(new Req(name, store, ex.getRequestHeaders(), ex.getRequestURI().getRawQuery(), text));
                    }
                    status = 200;
                    body = J.o("result", J.o("data", J.el(result)));
                } else if (rest.startsWith("/classes/_Installation")) {
                    synchronized (this) {
                        body = installation(method, rest, text);
                    }
                    status = method.equals("POST") ? 201 : 200;
                } else {
                    throw new ApiError(404, "119", "119", "Unknown endpoint " + method + " " + path);
                }
            }
        } catch (ApiError e) {
            status = e.status;
            body = e.body();
        } catch (RuntimeException e) {
            status = 500;
            body = new ApiError(500, "1", "1", "Internal server error: " + e).body();
            e.printStackTrace();
        }
        if (raw == null) raw = J.GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, raw.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(raw);
        }
    }

    private void checkAppId(HttpExchange ex) {
        String appId = ex.getRequestHeaders().getFirst("X-Parse-Application-Id");
        if (appId == null || !appId.equals(J.s(store.cfg, "appId"))) {
            throw new ApiError(403, "403", "403", "unauthorized: X-Parse-Application-Id must be " + J.s(store.cfg, "appId"));
        }
    }

    /** POST creates an installation (201 objectId/createdAt); PUT updates one (200 updatedAt). */
    private JsonObject installation(String method, String rest, String text) {
        JsonObject data = text.trim().startsWith("{") ? com.google.gson.JsonParser.parseString(text).getAsJsonObject() : new JsonObject();
        String now = Store.iso(store.now());
        if (method.equals("POST")) {
            String installationId = J.s(data, "installationId");
            JsonObject existing = null;
            for (JsonObject i : store.all("installations")) if (installationId != null && installationId.equals(J.s(i, "installationId"))) existing = i;
            JsonObject inst = existing != null ? existing : J.o("objectId", store.newId(), "createdAt", now);
            for (String k : data.keySet()) if (!k.startsWith("_")) inst.add(k, data.get(k));
            inst.addProperty("updatedAt", now);
            store.table("installations").put(J.s(inst, "objectId"), inst);
            return J.o("objectId", J.s(inst, "objectId"), "createdAt", J.s(inst, "createdAt"));
        }
        if (method.equals("PUT")) {
            String id = rest.substring(rest.lastIndexOf('/') + 1);
            JsonObject inst = store.get("installations", id);
            if (inst == null) throw new ApiError(404, "101", "101", "Object not found.");
            for (String k : data.keySet()) if (!k.startsWith("_")) inst.add(k, data.get(k));
            inst.addProperty("updatedAt", now);
            return J.o("updatedAt", now);
        }
        throw new ApiError(405, "405", "405", method + " is not supported on installations.");
    }

    /** Runs the server alone on port -Dhungry.server.port (default 1337) until killed. */
    public static void main(String[] args) throws InterruptedException {
        int port = Integer.getInteger("hungry.server.port", 1337);
        ParseServerStub stub = start(port);
        System.out.println("Backend stand-in listening on " + stub.serverUrl() + " (" + stub.functions.size() + " cloud functions)");
        Runtime.getRuntime().addShutdownHook(new Thread(stub::stop));
        Thread.currentThread().join();
    }
}
