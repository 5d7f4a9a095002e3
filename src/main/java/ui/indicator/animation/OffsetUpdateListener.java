/*
 * Feeds one int animator of a SlideAnimation into the animation's shared SlideValue: type is
 * mapped through EnumIndex.ordinal to slot 0, 1 or 2 (first, second, third), and the listener gets
 * the whole value on each frame.
 */
package ui.indicator.animation;

import android.animation.ValueAnimator;

import common.ValueListener;

import util.EnumIndex;

import values.SlideValue;

public final class OffsetUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SlideAnimation animation;
    public final int type;

    public OffsetUpdateListener(SlideAnimation slideAnimation, int i) {
        this.animation = slideAnimation;
        this.type = i;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        SlideAnimation slideAnimation = this.animation;
        int value = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        int index = EnumIndex.ordinal(this.type);
        SlideValue values = slideAnimation.values;
        // values must be assigned on the animation before frames run; an index outside 0 to 2
        // writes nothing but still notifies.
        if (index == 0) {
            values.first = value;
        } else if (index == 1) {
            values.second = value;
        } else if (index == 2) {
            values.third = value;
        }
        ValueListener listener = slideAnimation.listener;
        if (listener != null) {
            listener.onValueUpdated(values);
        }
    }
}
