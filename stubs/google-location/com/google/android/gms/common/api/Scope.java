/*
 * Stand-in for Play services' Scope (play-services-basement). The real SDK needs the Google Play
 * services app on the device, which this host lacks; this folder holds only the members that the
 * app and the stand-ins use.
 */
package com.google.android.gms.common.api;

/** An OAuth 2.0 scope, such as "email" or "profile". */
public final class Scope {

    private final String scopeUri;

    public Scope(String scopeUri) {
        if (scopeUri == null || scopeUri.trim().isEmpty()) {
            throw new IllegalArgumentException("scopeUri must not be null or empty");
        }
        this.scopeUri = scopeUri;
    }

    public String getScopeUri() {
        return scopeUri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scope && scopeUri.equals(((Scope) o).scopeUri);
    }

    @Override
    public int hashCode() {
        return scopeUri.hashCode();
    }

    @Override
    public String toString() {
        return scopeUri;
    }
}
