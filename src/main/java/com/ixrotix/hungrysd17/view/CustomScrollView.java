/*
 * Scroll view that does not intercept touches that start inside its child with id map. That child
 * gets its own drags, and touches elsewhere scroll the page as usual. The child is looked up once,
 * after inflation.
 */
package com.ixrotix.hungrysd17.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

import com.ixrotix.hungrysd17.R;

public final class CustomScrollView extends ScrollView {

    private View mapView;

    public CustomScrollView(Context context) {
        this(context, null);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onFinishInflate() {
        super.onFinishInflate();
        // This view must exist in the inflated layout, because onInterceptTouchEvent uses it
        // without a null check.
        mapView = findViewById(R.id.map);
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent event) {
        if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
            final int x = (int) event.getRawX();
            final int y = (int) event.getRawY();
            mapView.getGlobalVisibleRect(visibleRect);
            // Raw coordinates are screen-based, like the global visible rect. For example, a down
            // at (100, 400) inside a map rect of (0,300)-(1080,900) returns false, so the map gets
            // the gesture.
            if (visibleRect.contains(x, y)) {
                return false;
            }
        }
        return super.onInterceptTouchEvent(event);
    }

    /**
     * Reused on every down event, so no Rect is allocated per touch.
     */
    private final Rect visibleRect = new Rect();
}
