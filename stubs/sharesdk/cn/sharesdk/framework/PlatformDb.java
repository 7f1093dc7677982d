/*
 * Stand-in for ShareSDK / MobSDK (the vendor's own repository; no registry serves it), which is a
 * sign-in and share service. Sign-in through a Platform answers onCancel unless a test changes the
 * answer; a share is reported done (onComplete) and kept in Platform.SHARED for a test to read.
 * Only the members that the app calls.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

/**
 * A platform's stored sign-in: the user and token that the last completed authorization gave, under
 * the library's keys ("userID", "nickname", "icon", "token", "secret").
 */
public class PlatformDb {

    private final HashMap<String, String> values = new HashMap<>();

    public String get(String key) {
        return values.get(key);
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    public String getUserId() {
        return get("userID");
    }

    public String getUserName() {
        return get("nickname");
    }

    public String getUserIcon() {
        return get("icon");
    }

    public String getToken() {
        return get("token");
    }

    public String getTokenSecret() {
        return get("secret");
    }

    /** Whether a sign-in is stored (a non-empty token). */
    public boolean isValid() {
        String token = getToken();
        return token != null && !token.isEmpty();
    }

    /** Forgets the stored sign-in. */
    public void removeAccount() {
        values.clear();
    }
}
