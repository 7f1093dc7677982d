/*
 * Grid view that measures tall enough to lay out all of its rows rather than scrolling them.
 */
package com.ixrotix.hungrysd17.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class FixedGirdView extends GridView {
    public FixedGirdView(Context context) {
        super(context);
    }

    public FixedGirdView(Context context, AttributeSet attrs){
        super(context,attrs);
    }

    public FixedGirdView(Context context, AttributeSet attrs, int defStyleAttr){
        super(context,attrs,defStyleAttr);
    }

    public FixedGirdView(Context context, AttributeSet attrs, int defStyleAtrr, int defStyleRes){
        super(context,attrs,defStyleAtrr,defStyleRes);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST bound of Integer.MAX_VALUE >> 2 is larger than any grid needs, and it still
        // fits in the 30-bit size field of a MeasureSpec, whose top two bits hold the mode.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
