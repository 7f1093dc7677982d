// Stand-in for the backend's cloud code (the real one can't be had): the error a cloud function
// throws. It is answered as HTTP 400 {"code":"141","error":"{\"errorCode\":..,\"message\":..}"},
// the shape the app decodes in repo/global/ErrorMessageReponse.kt.
package com.ixrotix.stubserver;

import com.google.gson.*;

final class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;
    /** Parse Server's code for an error thrown by cloud code. */
    static final String SCRIPT_FAILED = "141";

    final int status;
    final String code;
    final String errorCode;

    ApiError(int status, String code, String errorCode, String message) {
        super(message);
        this.status = status;
        this.code = code;
        this.errorCode = errorCode;
    }

    static ApiError of(String errorCode, String message) {
        return new ApiError(400, SCRIPT_FAILED, errorCode, message);
    }

    /** errorCode 4001 makes the app drop the account and open the login screen. */
    static ApiError session() {
        return of("4001", "Invalid session token. Please log in again.");
    }

    static ApiError bad(String message) {
        return of("400", message);
    }

    static ApiError missing(String param) {
        return bad("Missing parameter: " + param);
    }

    static ApiError notFound(String what) {
        return of("404", what + " not found.");
    }

    JsonObject body() {
        return J.o("code", code, "error", J.GSON.toJson(J.o("errorCode", errorCode, "message", getMessage())));
    }
}
