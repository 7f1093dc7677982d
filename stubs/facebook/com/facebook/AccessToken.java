/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-core / facebook-login), which is a
 * sign-in service: login answers cancelled unless a test changes the answer, and Graph requests
 * reach no server. Only the members that the app calls.
 */
package com.facebook;

import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

public final class AccessToken {

    private static final Date DEFAULT_EXPIRATION_TIME = new Date(Long.MAX_VALUE);
    private static AccessToken currentAccessToken;

    private final String token;
    private final String applicationId;
    private final String userId;
    private final Set<String> permissions;
    private final Set<String> declinedPermissions;
    private final Date expires;
    private final Date dataAccessExpirationTime;

    /**
     * As in the SDK; a null expirationTime or dataAccessExpirationTime means never, null
     * permission lists mean none. (The app never builds one: a test making login succeed does.)
     */
    public AccessToken(String accessToken, String applicationId, String userId,
                       Collection<String> permissions, Collection<String> declinedPermissions,
                       Collection<String> expiredPermissions, AccessTokenSource accessTokenSource,
                       Date expirationTime, Date lastRefreshTime, Date dataAccessExpirationTime) {
        this.token = accessToken;
        this.applicationId = applicationId;
        this.userId = userId;
        this.permissions = unmodifiable(permissions);
        this.declinedPermissions = unmodifiable(declinedPermissions);
        this.expires = expirationTime != null ? expirationTime : DEFAULT_EXPIRATION_TIME;
        this.dataAccessExpirationTime = dataAccessExpirationTime != null
                ? dataAccessExpirationTime : DEFAULT_EXPIRATION_TIME;
    }

    private static Set<String> unmodifiable(Collection<String> c) {
        return c == null ? Collections.<String>emptySet()
                : Collections.unmodifiableSet(new HashSet<>(c));
    }

    /** The signed-in user's token, or null when nobody is signed in. */
    public static AccessToken getCurrentAccessToken() {
        return currentAccessToken;
    }

    public static void setCurrentAccessToken(AccessToken accessToken) {
        currentAccessToken = accessToken;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public Date getExpires() {
        return expires;
    }

    public Date getDataAccessExpirationTime() {
        return dataAccessExpirationTime;
    }

    public Set<String> getPermissions() {
        return permissions;
    }

    public Set<String> getDeclinedPermissions() {
        return declinedPermissions;
    }
}
