/*
 * Builds custom toasts from the base_toast layout, one variant with an icon and one text-only
 * variant. Both methods inflate a new view for each call and return the toast unshown, so the
 * caller must call show.
 */
package com.ixrotix.basic.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.ixrotix.basic.R;

public class HungryToast {

    public static Toast make(Context context, CharSequence msg, int imgRes, int duration) {
        Toast toast = new Toast(context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the layout's root layout parameters are not applied.
        View view = inflater.inflate(R.layout.base_toast, null);
        TextView toastMsg = view.findViewById(R.id.toast_msg);
        ImageView toastImg = view.findViewById(R.id.toast_img);
        toastMsg.setText(msg);
        toastImg.setImageResource(imgRes);

        toast.setView(view);
        // The icon toast is always centred with no offset.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        return toast;
    }

    /**
     * A toast of the text alone, at the given gravity (NO_GRAVITY keeps the system's place).
     */
    public static Toast makeCustomView(Context context, CharSequence msg, int duration, int gravity) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.base_toast, null);
        ((TextView) view.findViewById(R.id.toast_msg)).setText(msg);
        // GONE removes the icon from the layout so the text takes its space, unlike INVISIBLE.
        view.findViewById(R.id.toast_img).setVisibility(View.GONE);
        Toast toast = new Toast(context);
        toast.setView(view);
        if (gravity != Gravity.NO_GRAVITY) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.setDuration(duration);
        return toast;
    }

}
