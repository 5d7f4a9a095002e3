package app.util;

import android.animation.ValueAnimator;
import android.widget.TextView;

import util.ColorAnimations;

/**
 * Colour animations of the widgets, under the name DynamicTextView uses (util.ColorAnimations).
 */
public final class ColorAnimators {

    private ColorAnimators() {
    }

    /**
     * Returns util.ColorAnimations' animator unchanged. This class adds no timing or state of its
     * own.
     */
    public static ValueAnimator animateTextColor(TextView view, int color) {
        return ColorAnimations.animateTextColor(view, color);
    }
}
