/*
 * Stand-in for GuideView's Guide (com.binioter:guideview 1.0.x), which no registry serves.
 * show(activity) lays a MaskView over the activity's window (on its decor view): a dark mask with
 * a hole over the target and the components placed around it. A tap on the mask (outside a
 * component that handles it) or the back key dismisses it; the listener hears onShown and
 * onDismiss. Only the members that the app calls; animations are left out.
 */
package com.binioter.guideview;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class Guide implements View.OnKeyListener, View.OnTouchListener {

    private final View targetView;
    private final int alpha;
    private final int padding;
    private final List<Component> components;
    private final GuideBuilder.OnVisibilityChangedListener listener;
    private boolean shouldCheckLocInWindow = true;
    private MaskView maskView;

    Guide(GuideBuilder builder) {
        targetView = builder.targetView;
        alpha = builder.alpha;
        padding = builder.highTargetPadding;
        components = new ArrayList<>(builder.components);
        listener = builder.onVisibilityChangedListener;
    }

    /**
     * When true (the default), show() shows nothing unless the target is attached, laid out and
     * inside the window; false shows the guide whatever the target's state.
     */
    public void setShouldCheckLocInWindow(boolean set) {
        shouldCheckLocInWindow = set;
    }

    /** Lays the guide over the activity's window and reports onShown. */
    public void show(Activity activity) {
        if (activity == null || targetView == null || maskView != null) return;
        if (shouldCheckLocInWindow && !targetInWindow(activity)) return;
        ViewGroup overlay = (ViewGroup) activity.getWindow().getDecorView();
        maskView = new MaskView(activity, targetView, alpha, padding);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component c : components) {
            View view = c.getView(inflater);
            MaskView.LayoutParams lp = new MaskView.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.targetAnchor = c.getAnchor();
            lp.targetParentPosition = c.getFitPosition();
            lp.offsetX = c.getXOffset();
            lp.offsetY = c.getYOffset();
            maskView.addView(view, lp);
        }
        maskView.setOnKeyListener(this);
        maskView.setOnTouchListener(this);
        maskView.setFocusable(true);
        maskView.setFocusableInTouchMode(true);
        overlay.addView(maskView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        maskView.requestFocus();
        if (listener != null) {
            listener.onShown();
        }
    }

    /** Removes the guide from the window and reports onDismiss; nothing when it is not shown. */
    public void dismiss() {
        if (maskView == null) return;
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent != null) {
            parent.removeView(maskView);
        }
        maskView = null;
        if (listener != null) {
            listener.onDismiss();
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dismiss();
            return true;
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            dismiss();
        }
        return true;
    }

    private boolean targetInWindow(Activity activity) {
        if (!targetView.isAttachedToWindow() || targetView.getWidth() == 0
                || targetView.getHeight() == 0) {
            return false;
        }
        int[] loc = new int[2];
        targetView.getLocationInWindow(loc);
        View decor = activity.getWindow().getDecorView();
        return loc[0] + targetView.getWidth() > 0 && loc[1] + targetView.getHeight() > 0
                && loc[0] < decor.getWidth() && loc[1] < decor.getHeight();
    }
}
