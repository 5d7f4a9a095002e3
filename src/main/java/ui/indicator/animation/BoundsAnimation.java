/*
 * Animates a rectangle's edges around a centre: an ease-in-out AnimatorSet is the container,
 * createRectAnimator makes int animators that each write one edge into a RectValue and notify the
 * listener, and createBounds derives the square spanning radius around (centerX, centerY).
 */
package ui.indicator.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import common.ValueListener;

import values.RectValue;

public class BoundsAnimation extends BaseAnimation {
    public int centerX;
    public int centerY;
    public int radius;
    public boolean reverse;
    public final RectValue rect;

    public BoundsAnimation(ValueListener listener) {
        super(listener);
        this.rect = new RectValue();
    }

    @Override
    public final Animator createAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorSet;
    }

    /**
     * With z false the arguments run low to high; with z true they are swapped. For example,
     * centre (10, 20) and radius 5 give (5, 15, 15, 25) or (15, 25, 5, 15).
     */
    public final RectBounds createBounds(boolean z) {
        return z ? new RectBounds(this.centerX + this.radius, this.centerY + this.radius, this.centerX - this.radius, this.centerY - this.radius) : new RectBounds(this.centerX - this.radius, this.centerY - this.radius, this.centerX + this.radius, this.centerY + this.radius);
    }

    public final ValueAnimator createRectAnimator(int i, int i2, long j, boolean z, RectValue rectValue) {
        ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(i, i2);
        valueAnimatorOfInt.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimatorOfInt.setDuration(j);
        // The listener reads this animation's reverse flag on every frame to decide whether the
        // value goes to rectValue's start or end.
        valueAnimatorOfInt.addUpdateListener(new RectUpdateListener(this, rectValue, z));
        return valueAnimatorOfInt;
    }
}
