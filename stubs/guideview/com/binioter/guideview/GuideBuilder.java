/*
 * Stand-in for GuideView's GuideBuilder (com.binioter:guideview 1.0.x), which no registry serves:
 * collects the target, mask alpha, highlight padding, components and visibility listener, and
 * creates the Guide. Only the members that the app calls.
 */
package com.binioter.guideview;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class GuideBuilder {

    View targetView;
    int alpha = 255;
    int highTargetPadding;
    final List<Component> components = new ArrayList<>();
    OnVisibilityChangedListener onVisibilityChangedListener;

    public GuideBuilder() {
    }

    /** The view that the guide highlights and places its components around. */
    public GuideBuilder setTargetView(View v) {
        targetView = v;
        return this;
    }

    /** Opacity of the dark mask, 0 (clear) to 255 (opaque black). */
    public GuideBuilder setAlpha(int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("Illegal alpha value, should be between 0 and 255");
        }
        this.alpha = alpha;
        return this;
    }

    /** Grows the highlighted hole around the target by padding px on every side. */
    public GuideBuilder setHighTargetPadding(int padding) {
        highTargetPadding = Math.max(0, padding);
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        onVisibilityChangedListener = listener;
        return this;
    }

    public Guide createGuide() {
        return new Guide(this);
    }

    /** Told when the guide has been shown and when it has been dismissed. */
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }
}
