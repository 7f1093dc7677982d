/*
 * Stand-in for ShareSDK / MobSDK (the vendor's own repository; no registry serves it), which is a
 * sign-in and share service. Sign-in through a Platform answers onCancel unless a test changes the
 * answer; a share is reported done (onComplete) and kept in Platform.SHARED for a test to read.
 * Only the members that the app calls.
 */
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public abstract class Platform {

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    /**
     * Stand-in only: every ShareParams that a platform has shared, oldest first (a test reads it
     * and may clear it).
     */
    public static final List<ShareParams> SHARED = Collections.synchronizedList(new ArrayList<ShareParams>());

    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    /** The platform's name, e.g. Wechat.NAME. */
    public abstract String getName();

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener l) {
        listener = l;
    }

    /** Whether the platform holds a sign-in (a completed authorization not removed since). */
    public boolean isAuthValid() {
        return db.isValid();
    }

    /** Signs out: forgets the stored sign-in (removeCookie is accepted; there are no cookies). */
    public void removeAccount(boolean removeCookie) {
        db.removeAccount();
    }

    /**
     * Asks the user to sign in with this platform. As the library does, the answer reaches the
     * listener later (here posted to the main thread): onCancel when signInAnswer() gives null;
     * onComplete(this, ACTION_AUTHORIZING, data) when it gives the sign-in data, which is also
     * stored in getDb(); onError when it throws.
     */
    public void authorize() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PlatformActionListener l = listener;
                HashMap<String, Object> data;
                try {
                    data = signInAnswer();
                } catch (RuntimeException e) {
                    if (l != null) l.onError(Platform.this, ACTION_AUTHORIZING, e);
                    return;
                }
                if (data == null) {
                    if (l != null) l.onCancel(Platform.this, ACTION_AUTHORIZING);
                    return;
                }
                for (String key : data.keySet()) {
                    Object value = data.get(key);
                    db.put(key, value == null ? null : String.valueOf(value));
                }
                if (l != null) l.onComplete(Platform.this, ACTION_AUTHORIZING, data);
            }
        });
    }

    /**
     * The user's answer to a sign-in: null means the user cancelled (always, here). A test may
     * replace this method to answer a completed sign-in: the map's entries are stored in the
     * PlatformDb under the same keys ("userID", "nickname", "icon", "token", "secret").
     */
    HashMap<String, Object> signInAnswer() {
        return null;
    }

    /**
     * Shares params through this platform: the params are kept in SHARED and the share is
     * reported done to the listener (posted to the main thread) as onComplete(this, ACTION_SHARE, {}).
     */
    public void share(ShareParams params) {
        SHARED.add(params);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PlatformActionListener l = listener;
                if (l != null) l.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
            }
        });
    }

    /** What is shared: title, title link, text, image and link, kept in a map. */
    public static class ShareParams {

        private final HashMap<String, Object> params = new HashMap<>();

        public ShareParams() {
        }

        public ShareParams(HashMap<String, Object> params) {
            if (params != null) this.params.putAll(params);
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public String getTitle() {
            return (String) params.get("title");
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public String getTitleUrl() {
            return (String) params.get("titleUrl");
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public String getText() {
            return (String) params.get("text");
        }

        public void setImageData(Bitmap imageData) {
            params.put("imageData", imageData);
        }

        public Bitmap getImageData() {
            return (Bitmap) params.get("imageData");
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public String getUrl() {
            return (String) params.get("url");
        }

        public HashMap<String, Object> toMap() {
            return new HashMap<>(params);
        }
    }
}
