/*
 * Stand-in for BadgeView's Badge interface (q.rorbin:badgeview 1.1.x), which no registry serves.
 * Only the members that the app calls.
 */
package q.rorbin.badgeview;

import android.view.View;

public interface Badge {

    /** Sets the text drawn in the badge; null or "" draws no badge. */
    Badge setBadgeText(String badgeText);

    /** Whether the badge is drawn with a shadow (true by default). */
    boolean isShowShadow();

    Badge setBadgeBackgroundColor(int color);

    Badge setBadgeTextColor(int color);

    /** Where the badge sits on its target: a Gravity, e.g. Gravity.END | Gravity.TOP (the default). */
    Badge setBadgeGravity(int gravity);

    /** Moves the badge from its gravity edge, in dp when isDpValue, else in px. */
    Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue);

    /** Attaches the badge to target, drawn over it; returns the badge. */
    Badge bindTarget(View view);

    /** Removes the badge from its target (animate is accepted; the stand-in removes it at once). */
    void hide(boolean animate);
}
