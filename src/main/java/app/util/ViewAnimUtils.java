package app.util;

import android.view.View;

/**
 * The history screen's name for the fade of ViewAnimator.
 */
public final class ViewAnimUtils {

    private ViewAnimUtils() {
    }

    // Fades the view to the given alpha over duration ms; mask is the Kotlin default-argument mask.
    public static void animateAlpha(View view, float alpha, long duration, int mask) {
        // ViewAnimator.animate does not read mask, and alpha and duration are used as they are
        // given.
        ViewAnimator.animate(view, alpha, duration, mask);
    }
}
