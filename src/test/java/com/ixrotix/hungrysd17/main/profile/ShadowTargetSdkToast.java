package com.ixrotix.hungrysd17.main.profile;

import android.compat.Compatibility;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCompatibility;
import org.robolectric.shadows.ShadowToast;

/**
 * Text toasts as a device makes them for the app's targetSdk: up to 29 the toast carries its own
 * view (the platform's transient_notification), from 30 on the text is drawn by the system.
 * Robolectric's own toast shadow never makes that view and its compat answers treat
 * CHANGE_TEXT_TOASTS_IN_THE_SYSTEM as enabled for every app.
 */
@Implements(Toast.class)
public class ShadowTargetSdkToast extends ShadowToast {

    /** Toast.CHANGE_TEXT_TOASTS_IN_THE_SYSTEM, enabled for apps targeting SDK 30 or later. */
    static final long CHANGE_TEXT_TOASTS_IN_THE_SYSTEM = 147798919L;

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        if (!Compatibility.isChangeEnabled(CHANGE_TEXT_TOASTS_IN_THE_SYSTEM)) {
            View view = LayoutInflater.from(context).inflate(
                    context.getResources().getIdentifier("transient_notification", "layout", "android"), null);
            ((TextView) view.findViewById(android.R.id.message)).setText(text);
            toast.setView(view);
        }
        return toast;
    }

    /** The compat change of text toasts answered by the app's targetSdk, as the platform does. */
    @Implements(value = Compatibility.class, isInAndroidSdk = false)
    public static class TargetSdkCompatibility extends ShadowCompatibility {
        @Implementation
        protected static boolean isChangeEnabled(long changeId) {
            if (changeId == CHANGE_TEXT_TOASTS_IN_THE_SYSTEM) {
                return RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion > 29;
            }
            return ShadowCompatibility.isChangeEnabled(changeId);
        }
    }
}
