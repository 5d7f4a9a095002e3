/*
 * Routes each frame of one edge animator into the start or end of a shared RectValue and notifies
 * the bounds animation's listener.
 */
package ui.indicator.animation;

import android.animation.ValueAnimator;

import common.ValueListener;

import values.RectValue;

public final class RectUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final BoundsAnimation animation;
    public final RectValue values;
    public final boolean reverse;

    public RectUpdateListener(BoundsAnimation boundsAnimation, RectValue rectValue, boolean z) {
        this.animation = boundsAnimation;
        this.values = rectValue;
        this.reverse = z;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        BoundsAnimation boundsAnimation = this.animation;
        int value = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        RectValue rectValue = this.values;
        boolean z = this.reverse;
        // Without reverse, z false writes start and z true writes end; with reverse the roles
        // swap. The flag is read on every frame, so changing it mid-run redirects the value.
        if (boundsAnimation.reverse) {
            if (z) {
                rectValue.start = value;
            } else {
                rectValue.end = value;
            }
        } else if (z) {
            rectValue.end = value;
        } else {
            rectValue.start = value;
        }
        ValueListener listener = boundsAnimation.listener;
        if (listener != null) {
            listener.onValueUpdated(rectValue);
        }
    }
}
