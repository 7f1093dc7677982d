/*
 * Stand-in for ShareSDK / MobSDK (the vendor's own repository; no registry serves it), which is a
 * sign-in and share service. Sign-in through a Platform answers onCancel unless a test changes the
 * answer; a share is reported done (onComplete) and kept in Platform.SHARED for a test to read.
 * Only the members that the app calls.
 */
package cn.sharesdk.framework;

import android.app.Activity;

import cn.sharesdk.facebook.Facebook;
import cn.sharesdk.twitter.Twitter;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class ShareSDK {

    private static final HashMap<String, Platform> PLATFORMS = new HashMap<>();
    private static WeakReference<Activity> activity = new WeakReference<>(null);

    /**
     * The platform of that name (Wechat.NAME, WechatMoments.NAME, Twitter.NAME, Facebook.NAME), the
     * same instance on every call; null for any other name.
     */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else if (WechatMoments.NAME.equals(name)) {
                platform = new WechatMoments();
            } else if (Twitter.NAME.equals(name)) {
                platform = new Twitter();
            } else if (Facebook.NAME.equals(name)) {
                platform = new Facebook();
            } else {
                return null;
            }
            PLATFORMS.put(name, platform);
        }
        return platform;
    }

    /** The activity that sign-in pages would be shown from (kept weakly). */
    public static void setActivity(Activity a) {
        activity = new WeakReference<>(a);
    }
}
