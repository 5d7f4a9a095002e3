/*
 * Tweens a view's colours: each public method reads the view's current colour, builds a 250 ms
 * ARGB animator through the shared tween helper, applies every animated value in an update
 * listener, starts it and returns the running animator so a caller can cancel it. When a view has
 * no tint or link colour list, the target colour is used as the start, so the animation holds that
 * colour for its whole duration. animateBackground and animateFocusColor only forward to the tint
 * and link-colour methods.
 */
package util;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

/**
 * Colour changes of the themed widgets: each tweens over 250 ms from the current colour to the new
 * one and returns the running animator.
 */
public final class ColorAnimations {

    private ColorAnimations() {
    }

    public static ValueAnimator animateBackgroundTint(View view, int color) {
        ColorStateList current = view.getBackgroundTintList();
        // getDefaultColor gives the list's colour for the default state, so state-specific colours
        // (pressed, disabled) are not the start point.
        ValueAnimator animator = tween(current != null ? current.getDefaultColor() : color, color);
        animator.addUpdateListener(animation -> view.setBackgroundTintList(ColorStateList.valueOf((Integer) animation.getAnimatedValue())));
        animator.start();
        return animator;
    }

    public static ValueAnimator animateBackground(View view, int color) {
        return animateBackgroundTint(view, color);
    }

    public static ValueAnimator animateTextColor(TextView view, int color) {
        ValueAnimator animator = tween(view.getTextColors().getDefaultColor(), color);
        animator.addUpdateListener(animation -> view.setTextColor((Integer) animation.getAnimatedValue()));
        animator.start();
        return animator;
    }

    public static ValueAnimator animateLinkTextColor(TextView view, int color) {
        ColorStateList current = view.getLinkTextColors();
        ValueAnimator animator = tween(current != null ? current.getDefaultColor() : color, color);
        animator.addUpdateListener(animation -> view.setLinkTextColor((Integer) animation.getAnimatedValue()));
        animator.start();
        return animator;
    }

    // The focus colour of an edit text is its link colour (the attribute LsTextView reads as such).
    public static ValueAnimator animateFocusColor(TextView view, int color) {
        return animateLinkTextColor(view, color);
    }

    private static ValueAnimator tween(int from, int to) {
        // ofArgb interpolates each channel, alpha included, so a tween from opaque red to opaque
        // blue stays opaque throughout instead of passing through a mixed integer value.
        ValueAnimator animator = ValueAnimator.ofArgb(from, to);
        animator.setDuration(250L);
        animator.setInterpolator(new FastOutSlowInInterpolator());
        return animator;
    }
}
