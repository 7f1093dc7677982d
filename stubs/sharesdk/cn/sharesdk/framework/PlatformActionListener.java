/*
 * Stand-in for ShareSDK / MobSDK (the vendor's own repository; no registry serves it), which is a
 * sign-in and share service. Sign-in through a Platform answers onCancel unless a test changes the
 * answer; a share is reported done (onComplete) and kept in Platform.SHARED for a test to read.
 * Only the members that the app calls.
 */
package cn.sharesdk.framework;

import java.util.HashMap;

/** Told how a platform action (Platform.ACTION_AUTHORIZING, Platform.ACTION_SHARE...) ended. */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> res);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
