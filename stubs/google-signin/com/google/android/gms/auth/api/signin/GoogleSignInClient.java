/*
 * Stand-in for Google Sign-In's GoogleSignInClient (play-services-auth). The real SDK needs the
 * Google Play services app on the device, which this host lacks; this folder holds only the members
 * that the app calls.
 */
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** Made by GoogleSignIn.getClient. */
public class GoogleSignInClient {

    /** The action of the SDK's sign-in screen. */
    static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

    private final Context context;
    private final GoogleSignInOptions options;

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.context = context;
        this.options = options;
    }

    /**
     * The intent that starts the sign-in screen, for startActivityForResult. Nothing on this host
     * answers it; its result goes to GoogleSignIn.getSignedInAccountFromIntent, which answers
     * cancelled.
     */
    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN).setPackage(context.getPackageName());
    }

    /** Signs out. Nobody is ever signed in here, so it simply succeeds. */
    public Task<Void> signOut() {
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        return "GoogleSignInClient{options=" + options + "}";
    }
}
