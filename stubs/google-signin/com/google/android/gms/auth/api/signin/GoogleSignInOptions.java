/*
 * Stand-in for Google Sign-In's GoogleSignInOptions (play-services-auth). The real SDK needs the
 * Google Play services app on the device, which this host lacks; this folder holds only the members
 * that the app calls.
 */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/** What a sign-in asks for: scopes, and whether to get an ID token or server auth code. */
public class GoogleSignInOptions {

    /** The user's ID and basic profile. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN =
            new Builder().requestScope("openid").requestScope("profile").build();

    private final Set<Scope> scopes;
    private final String serverClientId;
    private final boolean idTokenRequested;
    private final boolean serverAuthCodeRequested;

    private GoogleSignInOptions(Set<Scope> scopes, String serverClientId, boolean idTokenRequested,
                                boolean serverAuthCodeRequested) {
        this.scopes = Collections.unmodifiableSet(new LinkedHashSet<>(scopes));
        this.serverClientId = serverClientId;
        this.idTokenRequested = idTokenRequested;
        this.serverAuthCodeRequested = serverAuthCodeRequested;
    }

    public static final class Builder {
        private final Set<Scope> scopes = new LinkedHashSet<>();
        private String serverClientId;
        private boolean idTokenRequested;
        private boolean serverAuthCodeRequested;

        private Builder() {
        }

        /** Starts from the given options, e.g. DEFAULT_SIGN_IN. */
        public Builder(GoogleSignInOptions options) {
            scopes.addAll(options.scopes);
            serverClientId = options.serverClientId;
            idTokenRequested = options.idTokenRequested;
            serverAuthCodeRequested = options.serverAuthCodeRequested;
        }

        private Builder requestScope(String scope) {
            scopes.add(new Scope(scope));
            return this;
        }

        public Builder requestEmail() {
            return requestScope("email");
        }

        /** Asks for an ID token for the server's client id. */
        public Builder requestIdToken(String serverClientId) {
            idTokenRequested = true;
            this.serverClientId = checkServerClientId(serverClientId);
            return this;
        }

        /** Asks for a one-time server auth code for the server's client id. */
        public Builder requestServerAuthCode(String serverClientId) {
            serverAuthCodeRequested = true;
            this.serverClientId = checkServerClientId(serverClientId);
            return this;
        }

        /** As in the SDK, one sign-in serves one server client id. */
        private String checkServerClientId(String id) {
            if (id == null || id.isEmpty()) throw new IllegalArgumentException("serverClientId must not be empty");
            if (serverClientId != null && !serverClientId.equals(id)) {
                throw new IllegalArgumentException("two different server client ids provided");
            }
            return id;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(scopes, serverClientId, idTokenRequested, serverAuthCodeRequested);
        }
    }

    @Override
    public String toString() {
        return "GoogleSignInOptions{scopes=" + scopes + ", serverClientId=" + serverClientId
                + ", idToken=" + idTokenRequested + ", serverAuthCode=" + serverAuthCodeRequested + "}";
    }
}
