/*
 * Stand-in for GuideView's MaskView (com.binioter:guideview 1.0.x), which no registry serves: the
 * overlay that a Guide lays on the window. It draws a black mask of the given alpha with a clear
 * hole over the target (grown by the padding), and lays each component on the side of the target
 * that its anchor names, aligned by its fit position and shifted by its offsets (in dp). The
 * target's place is read at every layout, so a target laid out after show() is still found.
 */
package com.binioter.guideview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

class MaskView extends ViewGroup {

    private final View target;
    private final int padding;
    private final RectF targetRect = new RectF();
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path maskPath = new Path();

    MaskView(Context context, View target, int alpha, int padding) {
        super(context);
        this.target = target;
        this.padding = padding;
        maskPaint.setColor(Color.argb(alpha, 0, 0, 0));
        maskPaint.setStyle(Paint.Style.FILL);
        setWillNotDraw(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = MeasureSpec.getSize(widthMeasureSpec);
        int h = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(w, h);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            child.measure(childSpec(lp.width, w), childSpec(lp.height, h));
        }
    }

    private static int childSpec(int size, int parentSize) {
        if (size == ViewGroup.LayoutParams.MATCH_PARENT) {
            return MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.EXACTLY);
        }
        if (size >= 0) {
            return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(parentSize, MeasureSpec.AT_MOST);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        readTargetRect();
        float density = getResources().getDisplayMetrics().density;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            float x;
            float y;
            switch (lp.targetAnchor) {
                case LayoutParams.ANCHOR_LEFT:
                    x = targetRect.left - w;
                    y = alongVertical(lp.targetParentPosition, h);
                    break;
                case LayoutParams.ANCHOR_RIGHT:
                    x = targetRect.right;
                    y = alongVertical(lp.targetParentPosition, h);
                    break;
                case LayoutParams.ANCHOR_TOP:
                    x = alongHorizontal(lp.targetParentPosition, w);
                    y = targetRect.top - h;
                    break;
                case LayoutParams.ANCHOR_BOTTOM:
                    x = alongHorizontal(lp.targetParentPosition, w);
                    y = targetRect.bottom;
                    break;
                default: // ANCHOR_OVER
                    x = targetRect.centerX() - w / 2f;
                    y = targetRect.centerY() - h / 2f;
                    break;
            }
            x += lp.offsetX * density;
            y += lp.offsetY * density;
            child.layout((int) x, (int) y, (int) x + w, (int) y + h);
        }
    }

    private float alongHorizontal(int fit, int w) {
        if (fit == LayoutParams.PARENT_START) return targetRect.left;
        if (fit == LayoutParams.PARENT_END) return targetRect.right - w;
        return targetRect.centerX() - w / 2f;
    }

    private float alongVertical(int fit, int h) {
        if (fit == LayoutParams.PARENT_START) return targetRect.top;
        if (fit == LayoutParams.PARENT_END) return targetRect.bottom - h;
        return targetRect.centerY() - h / 2f;
    }

    /** The target's bounds in this view's coordinates, grown by the padding. */
    private void readTargetRect() {
        int[] targetLoc = new int[2];
        int[] selfLoc = new int[2];
        target.getLocationInWindow(targetLoc);
        getLocationInWindow(selfLoc);
        float left = targetLoc[0] - selfLoc[0];
        float top = targetLoc[1] - selfLoc[1];
        targetRect.set(left - padding, top - padding,
                left + target.getWidth() + padding, top + target.getHeight() + padding);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        readTargetRect();
        maskPath.reset();
        maskPath.setFillType(Path.FillType.EVEN_ODD);
        maskPath.addRect(0, 0, getWidth(), getHeight(), Path.Direction.CW);
        maskPath.addRect(targetRect, Path.Direction.CW);
        canvas.drawPath(maskPath, maskPaint);
        super.dispatchDraw(canvas);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return new LayoutParams(p.width, p.height);
    }

    static class LayoutParams extends ViewGroup.LayoutParams {

        static final int ANCHOR_LEFT = 0x01;
        static final int ANCHOR_TOP = 0x02;
        static final int ANCHOR_RIGHT = 0x03;
        static final int ANCHOR_BOTTOM = 0x04;
        static final int ANCHOR_OVER = 0x05;

        static final int PARENT_START = 0x10;
        static final int PARENT_CENTER = 0x20;
        static final int PARENT_END = 0x30;

        int targetAnchor = ANCHOR_BOTTOM;
        int targetParentPosition = PARENT_CENTER;
        int offsetX;
        int offsetY;

        LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
