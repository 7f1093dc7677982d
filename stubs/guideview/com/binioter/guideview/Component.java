/*
 * Stand-in for GuideView's Component (com.binioter:guideview 1.0.x), which no registry serves:
 * one view shown by a Guide beside its target, placed by anchor, fit position and offsets.
 */
package com.binioter.guideview;

import android.view.LayoutInflater;
import android.view.View;

public interface Component {

    /** Fit positions: along the anchored side, align to the target's start, centre or end. */
    int FIT_START = MaskView.LayoutParams.PARENT_START;
    int FIT_END = MaskView.LayoutParams.PARENT_END;
    int FIT_CENTER = MaskView.LayoutParams.PARENT_CENTER;

    /** Anchors: the side of the target that the component is placed on (OVER: on the target). */
    int ANCHOR_LEFT = MaskView.LayoutParams.ANCHOR_LEFT;
    int ANCHOR_RIGHT = MaskView.LayoutParams.ANCHOR_RIGHT;
    int ANCHOR_BOTTOM = MaskView.LayoutParams.ANCHOR_BOTTOM;
    int ANCHOR_TOP = MaskView.LayoutParams.ANCHOR_TOP;
    int ANCHOR_OVER = MaskView.LayoutParams.ANCHOR_OVER;

    /** The component's view, made once when the guide is shown. */
    View getView(LayoutInflater inflater);

    int getAnchor();

    int getFitPosition();

    /** Horizontal shift, in dp. */
    int getXOffset();

    /** Vertical shift, in dp. */
    int getYOffset();
}
