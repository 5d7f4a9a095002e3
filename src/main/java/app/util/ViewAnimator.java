package app.util;

import android.view.View;

/**
 * View animations of the screens.
 */
public final class ViewAnimator {

    private ViewAnimator() {
    }

    // Fades the view in or out to the given alpha (the prompt tab's root).
    public static void animateAlpha(View view, float alpha) {
        // The duration is fixed at 300 ms, and a new alpha animation on the view replaces one that
        // is running.
        view.animate().alpha(alpha).setDuration(300L).start();
    }

    // Fades the view to the given alpha over duration ms. mask is the default-argument mask of
    // the Kotlin call it stands for; the values given are used as they are.
    public static void animate(View view, float alpha, long duration, int mask) {
        // duration is in ms, and a negative value makes setDuration throw
        // IllegalArgumentException.
        view.animate().alpha(alpha).setDuration(duration).start();
    }

    // The same fade under the name the chat screen calls it by.
    public static void fade(View view, float alpha, long duration, int mask) {
        animate(view, alpha, duration, mask);
    }
}
