/*
 * Stand-in for Google Sign-In's GoogleSignInAccount (play-services-auth). The real SDK needs the
 * Google Play services app on the device, which this host lacks; this folder holds only the members
 * that the app calls.
 *
 * The stand-in never signs anyone in, so it never makes an account itself. A test shadow that
 * replaces GoogleSignIn.getSignedInAccountFromIntent can make one with fromAccount (as in the SDK,
 * it carries only the e-mail address; the other getters answer null).
 */
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class GoogleSignInAccount {

    private final String id;
    private final String idToken;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;
    private final String serverAuthCode;
    private final Set<Scope> grantedScopes;

    private GoogleSignInAccount(String id, String idToken, String email, String displayName,
                                Uri photoUrl, String serverAuthCode, Set<Scope> grantedScopes) {
        this.id = id;
        this.idToken = idToken;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.serverAuthCode = serverAuthCode;
        this.grantedScopes = Collections.unmodifiableSet(new HashSet<>(grantedScopes));
    }

    /** An account for the device account; only getEmail() is set. */
    public static GoogleSignInAccount fromAccount(Account account) {
        if (account == null) throw new NullPointerException("account must not be null");
        return new GoogleSignInAccount(null, null, account.name, null, null, null,
                Collections.<Scope>emptySet());
    }

    public String getId() {
        return id;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getServerAuthCode() {
        return serverAuthCode;
    }

    public Set<Scope> getGrantedScopes() {
        return grantedScopes;
    }
}
