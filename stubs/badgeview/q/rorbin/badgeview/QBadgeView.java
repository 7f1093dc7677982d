/*
 * Stand-in for BadgeView's QBadgeView (q.rorbin:badgeview 1.1.x), which no registry serves.
 * As in the library, bindTarget puts the target into a FrameLayout container in the target's place
 * and lays this view over it, so the badge (a rounded text label) is drawn on the target's area.
 * Only the members that the app calls; dragging and the hide animation are left out.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

public class QBadgeView extends View implements Badge {

    private String badgeText;
    private int backgroundColor = 0xFFE84E40;
    private int textColor = Color.WHITE;
    private int gravity = Gravity.END | Gravity.TOP;
    private float offsetX;
    private float offsetY;
    private final boolean showShadow = true;
    private View target;

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF badgeRect = new RectF();

    public QBadgeView(Context context) {
        super(context);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(sp(11));
        textPaint.setFakeBoldText(true);
        offsetX = dp(1);
        offsetY = dp(1);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public Badge bindTarget(View targetView) {
        if (targetView == null) {
            throw new IllegalStateException("targetView can not be null");
        }
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
        }
        ViewParent targetParent = targetView.getParent();
        if (targetParent instanceof ViewGroup) {
            target = targetView;
            ViewGroup parent = (ViewGroup) targetParent;
            if (parent instanceof BadgeContainer) {
                parent.addView(this);
            } else {
                int index = parent.indexOfChild(targetView);
                ViewGroup.LayoutParams params = targetView.getLayoutParams();
                parent.removeView(targetView);
                BadgeContainer container = new BadgeContainer(getContext());
                // As in the library: in a RelativeLayout the container takes the target's id, so
                // that rules naming the target still hold.
                if (parent instanceof RelativeLayout) {
                    container.setId(targetView.getId());
                }
                parent.addView(container, index, params);
                container.addView(targetView);
                container.addView(this);
            }
        } else {
            throw new IllegalStateException("targetView must have a parent");
        }
        return this;
    }

    @Override
    public Badge setBadgeText(String text) {
        badgeText = text;
        invalidate();
        return this;
    }

    /** The text the badge shows, or null when it shows none. */
    public String getBadgeText() {
        return badgeText;
    }

    @Override
    public boolean isShowShadow() {
        return showShadow;
    }

    @Override
    public Badge setBadgeBackgroundColor(int color) {
        backgroundColor = color;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeTextColor(int color) {
        textColor = color;
        invalidate();
        return this;
    }

    @Override
    public Badge setBadgeGravity(int gravity) {
        this.gravity = gravity;
        invalidate();
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        this.offsetX = isDpValue ? dp(offsetX) : offsetX;
        this.offsetY = isDpValue ? dp(offsetY) : offsetY;
        invalidate();
        return this;
    }

    /**
     * The animate flag is ignored and the view is taken off its parent at once. The library can
     * instead play an exploding hide animation when animate is true.
     */
    @Override
    public void hide(boolean animate) {
        badgeText = null;
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(this);
        }
        target = null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (TextUtils.isEmpty(badgeText)) return;
        textPaint.setColor(textColor);
        backgroundPaint.setColor(backgroundColor);
        if (showShadow) {
            backgroundPaint.setShadowLayer(dp(1), dp(1), dp(1), 0x33000000);
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float textHeight = fm.descent - fm.ascent;
        float padding = dp(5);
        float height = textHeight + padding;
        float width = Math.max(height, textPaint.measureText(badgeText) + padding * 2);

        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection())
                & Gravity.HORIZONTAL_GRAVITY_MASK;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        float cx;
        if (horizontal == Gravity.LEFT) {
            cx = offsetX + width / 2f;
        } else if (horizontal == Gravity.RIGHT) {
            cx = getWidth() - offsetX - width / 2f;
        } else {
            cx = getWidth() / 2f;
        }
        float cy;
        if (vertical == Gravity.BOTTOM) {
            cy = getHeight() - offsetY - height / 2f;
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            cy = getHeight() / 2f;
        } else {
            cy = offsetY + height / 2f;
        }
        badgeRect.set(cx - width / 2f, cy - height / 2f, cx + width / 2f, cy + height / 2f);
        canvas.drawRoundRect(badgeRect, height / 2f, height / 2f, backgroundPaint);
        canvas.drawText(badgeText, cx, cy - (fm.ascent + fm.descent) / 2f, textPaint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * Takes the target's place and holds the target and its badge: it is as big as the target, and
     * the badge view is measured to the target's size and laid over it.
     */
    static class BadgeContainer extends ViewGroup {
        BadgeContainer(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            View targetView = null;
            View badgeView = null;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof QBadgeView) {
                    badgeView = child;
                } else {
                    targetView = child;
                }
            }
            if (targetView == null) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            }
            targetView.measure(widthMeasureSpec, heightMeasureSpec);
            if (badgeView != null) {
                badgeView.measure(
                        MeasureSpec.makeMeasureSpec(targetView.getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(targetView.getMeasuredHeight(), MeasureSpec.EXACTLY));
            }
            setMeasuredDimension(targetView.getMeasuredWidth(), targetView.getMeasuredHeight());
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.layout(0, 0, child.getMeasuredWidth(), child.getMeasuredHeight());
            }
        }
    }
}
