/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-core / facebook-login), which is a
 * sign-in service: login answers cancelled unless a test changes the answer, and Graph requests
 * reach no server. Only the members that the app calls.
 */
package com.facebook;

public class FacebookException extends RuntimeException {

    static final long serialVersionUID = 1;

    public FacebookException() {
        super();
    }

    public FacebookException(String message) {
        super(message);
    }

    public FacebookException(String message, Throwable throwable) {
        super(message, throwable);
    }

    public FacebookException(Throwable throwable) {
        super(throwable);
    }
}
