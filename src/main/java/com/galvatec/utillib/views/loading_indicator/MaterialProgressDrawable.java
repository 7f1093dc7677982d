package com.galvatec.utillib.views.loading_indicator;

import android.content.Context;
import android.view.View;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

/**
 * The pull-to-refresh spinner: a rotating arc in the scheme colours, with an optional arrow head.
 * It redraws through its callback, which the ImageView showing it sets.
 */
public class MaterialProgressDrawable extends CircularProgressDrawable {

    public MaterialProgressDrawable(Context context, View parent) {
        super(context);
        setStyle(DEFAULT);
    }

    public void showArrow(boolean show) {
        setArrowEnabled(show);
    }
}
