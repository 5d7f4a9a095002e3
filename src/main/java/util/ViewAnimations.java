/*
 * Forwards to ColorAnimations and returns its animator, so callers can cancel or chain the tint
 * change.
 */
package util;

import android.animation.ValueAnimator;
import android.view.View;

/**
 * View animations of the themed widgets.
 */
public final class ViewAnimations {

    private ViewAnimations() {
    }

    public static ValueAnimator animateBackgroundTint(View view, int color) {
        return ColorAnimations.animateBackgroundTint(view, color);
    }
}
