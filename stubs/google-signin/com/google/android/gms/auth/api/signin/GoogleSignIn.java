/*
 * Stand-in for Google Sign-In's GoogleSignIn (play-services-auth). The real SDK needs the Google Play
 * services app on the device (and Google's sign-in servers), which this host lacks; this folder
 * holds only the members that the app calls.
 *
 * Sign-in answers cancelled: getSignedInAccountFromIntent gives a failed Task whose exception is an
 * ApiException with status 12501 (GoogleSignInStatusCodes.SIGN_IN_CANCELLED), as the SDK gives when
 * the user backs out. That answer lives in that one small static method and nowhere else, so a test
 * shadow (Robolectric @Implements(GoogleSignIn.class)) can replace it, e.g. with
 * Tasks.forResult(GoogleSignInAccount.fromAccount(...)). The stand-in has no switch that makes
 * sign-in succeed.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        if (context == null) throw new NullPointerException("context must not be null");
        if (options == null) throw new NullPointerException("options must not be null");
        return new GoogleSignInClient(context, options);
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return getClient((Context) activity, options);
    }

    /** The outcome of the sign-in screen: always cancelled here (see the top of this file). */
    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        return Tasks.forException(new ApiException(
                new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED, "Sign in cancelled")));
    }
}
