/*
 * A RelativeLayout that shows a MaterialProgressDrawable spinner inside a CircleImageView, sized
 * as a 45dp square and centred horizontally along its top edge. Each constructor sets a default
 * three-colour scheme, and initialize lets theme attributes override it before it builds the
 * circle and drawable and converts its dp sizes to pixels. Changing the visibility starts or stops
 * the spinner, and setScale sets the arrow, rotation and arc trim directly. An offset animation
 * and its end listener move, reveal or collapse the circle through the shared circleTop and offset
 * fields.
 */
package com.galvatec.utillib.views.loading_indicator;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import androidx.core.view.ViewCompat;

import com.galvatec.utillib.R;

public class LoadingIndicator extends RelativeLayout {
    private MaterialProgressDrawable materialProgressDrawable;
    private CircleImageView circleImageView;
    private int animationDuration;
    private DecelerateInterpolator interpolator;
    private final float maxScaleFactor;
    /**
     * circleTop holds the circle's current top in pixels and is refreshed after each offset and at
     * animation end.
     */
    private int circleHeight, circleWidth, circleTop;
    /**
     * Stays at -1 until initialize sets it to 64dp in pixels.
     */
    private float totalDragDistance = -1.0f;
    protected int originalOffsetTop;
    protected int currentTargetOffsetTop;
    private boolean isRefreshing;
    private int colors1, colors2, colors3;

    /**
     * Defaults are assigned before initialize, which uses them as fallbacks when a colour
     * attribute is absent.
     */
    public LoadingIndicator(Context context) {
        super(context);
        maxScaleFactor = 1.2f;
        isRefreshing = false;
        colors1 = 0xff377cc0;
        colors2 = 0xff4eb84c;
        colors3 = 0xffdd282f;
        initialize(getContext(), null);
    }

    public LoadingIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        maxScaleFactor = 1.2f;
        isRefreshing = false;
        colors1 = 0xff377cc0;
        colors2 = 0xff4eb84c;
        colors3 = 0xffdd282f;
        initialize(getContext(), attributeSet);
    }

    public LoadingIndicator(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        maxScaleFactor = 1.2f;
        isRefreshing = false;
        colors1 = 0xff377cc0;
        colors2 = 0xff4eb84c;
        colors3 = 0xffdd282f;
        initialize(getContext(), attributeSet);
    }

    @TargetApi(21)
    public LoadingIndicator(Context context, AttributeSet attributeSet, int i, int i1) {
        super(context, attributeSet, i, i1);
        maxScaleFactor = 1.2f;
        isRefreshing = false;
        colors1 = 0xff377cc0;
        colors2 = 0xff4eb84c;
        colors3 = 0xffdd282f;
        initialize(getContext(), attributeSet);
    }

    private void createCircleView() {
        // The circle and the drawable get the same background colour, so the spinner sits on a
        // matching disc.
        circleImageView = new CircleImageView(getContext(), 0xfffafafa);
        materialProgressDrawable = new MaterialProgressDrawable(getContext(), this);
        materialProgressDrawable.setBackgroundColor(0xfffafafa);
        circleImageView.setImageDrawable(materialProgressDrawable);
        circleImageView.setVisibility(View.VISIBLE);
        materialProgressDrawable.setAlpha(255);
        materialProgressDrawable.setColorSchemeColors(colors1, colors2, colors3);
        addView(circleImageView);
    }

    private void initialize(Context context, AttributeSet attributeSet) {
        // No default style attribute or resource is given, so only the attribute set and the theme
        // supply values.
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.LoadingIndicator, 0, 0);
        try {
            colors1 = typedArray.getColor(R.styleable.LoadingIndicator_color0, colors1);
            colors2 = typedArray.getColor(R.styleable.LoadingIndicator_color1, colors2);
            colors3 = typedArray.getColor(R.styleable.LoadingIndicator_color2, colors3);
        }
        finally {
            // Recycled in finally, so the TypedArray is released even if reading a colour throws.
            typedArray.recycle();
        }
        // Must run after the colours are read, because it passes them to the drawable, and before
        // setVisibility, whose override dereferences the drawable.
        createCircleView();
        final DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // With a density of 2.0 this gives a 90px circle and a 128px drag distance.
        circleWidth = circleHeight = (int)(45.0f * displayMetrics.density);
        totalDragDistance = 64.0f * displayMetrics.density;
        animationDuration = this.getResources().getInteger(android.R.integer.config_mediumAnimTime);
        interpolator = new DecelerateInterpolator(2.0f);
        this.setVisibility(View.VISIBLE);
    }

    private final Animation.AnimationListener animationListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(final Animation animation) {
        }

        @Override
        public void onAnimationEnd(final Animation animation) {
            // At the end of an animation the spinner keeps running while refreshing; otherwise it
            // is stopped, hidden and scaled to zero.
            if (isRefreshing) {
                materialProgressDrawable.start();
            }
            else {
                materialProgressDrawable.stop();
                circleImageView.setVisibility(View.GONE);
                ViewCompat.setScaleX(circleImageView, 0.0f);
                ViewCompat.setScaleY(circleImageView, 0.0f);
            }
            // Records where the animation left the circle.
            circleTop = circleImageView.getTop();
        }

        @Override
        public void onAnimationRepeat(final Animation animation) {
        }
    };

    private void setAnimationProgress(float n) {
        ViewCompat.setScaleX(circleImageView, n);
        ViewCompat.setScaleY(circleImageView, n);
    }

    private void setTargetOffsetTopAndBottom(final int n) {
        circleImageView.bringToFront();
        // offsetTopAndBottom takes a delta, not an absolute top.
        circleImageView.offsetTopAndBottom(n);
        circleTop = circleImageView.getTop();
        invalidate();
    }

    private final Animation offsetAnimation = new Animation() {
        @Override
        public void applyTransformation(final float n, final Transformation transformation) {
            // Moves the circle from currentTargetOffsetTop towards originalOffsetTop + totalDragDistance.
            int target = (int) (originalOffsetTop + totalDragDistance);
            int from = currentTargetOffsetTop;
            // Subtracting the current top turns the interpolated position into a delta: with from
            // 0, target 128 and n 0.5, the top lands at 64.
            setTargetOffsetTopAndBottom(from + (int) ((target - from) * n) - circleImageView.getTop());
        }
    };

    @Override
    protected void onLayout(final boolean b, final int n, final int n2, final int n3, final int n4) {
        super.onLayout(b, n, n2, n3, n4);
        final int measuredWidth = this.getMeasuredWidth();
        final int measuredWidth2 = this.circleImageView.getMeasuredWidth();
        final int measuredHeight = this.circleImageView.getMeasuredHeight();
        // With a 300px parent and a 90px circle this gives left 105 and right 195; odd widths lose
        // a pixel to integer division.
        this.circleImageView.layout(measuredWidth / 2 - measuredWidth2 / 2, 0, measuredWidth / 2 + measuredWidth2 / 2, measuredHeight);
    }

    @Override
    protected void onMeasure(final int n, final int n2) {
        super.onMeasure(n, n2);
        // 1073741824 is MeasureSpec.EXACTLY, so the circle is forced to circleWidth by
        // circleHeight whatever the parent allows.
        this.circleImageView.measure(MeasureSpec.makeMeasureSpec(this.circleWidth, 1073741824), MeasureSpec.makeMeasureSpec(this.circleHeight, 1073741824));
    }

    public void setScale(float n) {
        materialProgressDrawable.showArrow(true);
        // The arrow scale is capped at 1 and the trim end at 0.8: n = 0.5 gives arrow 0.5 and trim
        // 0 to 0.4, while n = 2 gives arrow 1 and trim 0 to 0.8, with rotation 2.
        materialProgressDrawable.setArrowScale(Math.min(1.0f, n));
        materialProgressDrawable.setProgressRotation(n);
        materialProgressDrawable.setStartEndTrim(0.0f, Math.min(0.8f, n * 0.8f));
    }

    @Override
    public void setVisibility(final int n) {
        // 8 and 4 are View.GONE and View.INVISIBLE, so the spinner stops whenever the view is not
        // visible.
        if (n == 8 || n == 4) {
            materialProgressDrawable.stop();
        }
        else {
            materialProgressDrawable.start();
            materialProgressDrawable.showArrow(true);
        }
        // The drawable is updated before the base class applies the new visibility.
        super.setVisibility(n);
    }
}
