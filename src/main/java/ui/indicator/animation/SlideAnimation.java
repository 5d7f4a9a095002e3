/*
 * Slide indicator animation: an ease-in-out AnimatorSet is the container, and createValueAnimator
 * makes int animators whose OffsetUpdateListener writes into the slot of the shared values chosen
 * by its type argument.
 */
package ui.indicator.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import common.ValueListener;

import values.SlideValue;

public final class SlideAnimation extends BaseAnimation {

    public SlideValue values;
    public int startValue;
    public int endValue;
    public int reverseStart;
    public int reverseEnd;
    public int sizeValue;

    public SlideAnimation(ValueListener listener) {
        super(listener);
    }

    @Override
    public final Animator createAnimator() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        return animatorSet;
    }

    public final ValueAnimator createValueAnimator(int i, int i2, long j, int i3) {
        ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(i, i2);
        valueAnimatorOfInt.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimatorOfInt.setDuration(j);
        // i3 is the type the listener maps to the first, second or third slot of values, which
        // must be assigned before the animator runs.
        valueAnimatorOfInt.addUpdateListener(new OffsetUpdateListener(this, i3));
        return valueAnimatorOfInt;
    }
}
