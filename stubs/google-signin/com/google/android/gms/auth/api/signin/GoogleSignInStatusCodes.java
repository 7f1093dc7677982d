/*
 * Stand-in for Google Sign-In's GoogleSignInStatusCodes (play-services-auth). The real SDK needs the
 * Google Play services app on the device, which this host lacks; this holds only the codes that the
 * stand-in answers with.
 */
package com.google.android.gms.auth.api.signin;

public final class GoogleSignInStatusCodes {

    public static final int SIGN_IN_FAILED = 12500;
    public static final int SIGN_IN_CANCELLED = 12501;
    public static final int SIGN_IN_CURRENTLY_IN_PROGRESS = 12502;

    private GoogleSignInStatusCodes() {
    }
}
