/*
 * Stand-in for ShareSDK / MobSDK (the vendor's own repository; no registry serves it), which is a
 * sign-in and share service. Sign-in through a Platform answers onCancel unless a test changes the
 * answer; a share is reported done (onComplete) and kept in Platform.SHARED for a test to read.
 * Only the members that the app calls.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.graphics.Bitmap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;

public class OnekeyShare {

    private String platform;
    private final Platform.ShareParams params = new Platform.ShareParams();

    /** The platform to share to directly (its NAME), with no platform list shown. */
    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        params.setTitle(title);
    }

    public void setTitleUrl(String titleUrl) {
        params.setTitleUrl(titleUrl);
    }

    public void setText(String text) {
        params.setText(text);
    }

    public void setImageData(Bitmap imageData) {
        params.setImageData(imageData);
    }

    public void setUrl(String url) {
        params.setUrl(url);
    }

    /**
     * Shares the params to the platform set by setPlatform, as the library does when a platform
     * is set: Platform.share, which keeps them in Platform.SHARED and reports the share done.
     * With no platform set (the library would show its platform list) nothing is shared.
     */
    public void show(Context context) {
        if (platform == null) return;
        Platform p = ShareSDK.getPlatform(platform);
        if (p == null) return;
        // The share's own listener replaces any sign-in listener left on the shared instance.
        p.setPlatformActionListener(null);
        p.share(new Platform.ShareParams(params.toMap()));
    }
}
