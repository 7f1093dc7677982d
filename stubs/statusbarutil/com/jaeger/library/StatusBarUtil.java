/*
 * Stand-in for StatusBarUtil (com.jaeger.statusbarutil:library 1.5.x), which no registry serves.
 * It holds only the two static calls that the app makes, doing what the library does on API 23+
 * (the vendor-specific MIUI/Flyme icon tweaks of the library are left out).
 */
package com.jaeger.library;

import android.app.Activity;
import android.os.Build;
import android.view.View;

@SuppressWarnings("deprecation")
public class StatusBarUtil {

    /**
     * Dark status bar icons, for a light status bar: the content is laid out under the status bar
     * and the icons are drawn dark.
     */
    public static void setLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Light (white) status bar icons, for a dark status bar: the content is laid out under the
     * status bar and the light-icon flag is cleared.
     */
    public static void setDarkMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }
}
