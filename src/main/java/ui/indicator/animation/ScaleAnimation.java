/*
 * Adds a scale change to the colour animation on one ValueAnimator carrying four holders: colour,
 * reverse colour, scale and reverse scale. updateValues installs them, and ValueUpdateListener
 * kind 2 copies them into scaleData on each frame for the listener. The base constructor runs
 * createAnimator before scaleData is assigned; this works because the listener reads scaleData
 * only when frames arrive.
 */
package ui.indicator.animation;

import android.animation.Animator;
import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import common.ValueListener;

import values.ScaleValue;

public class ScaleAnimation extends ColorAnimation {
    public int scaleBase;
    public float scaleFactor;
    public final ScaleValue scaleData;

    public ScaleAnimation(ValueListener listener) {
        super(listener);
        this.scaleData = new ScaleValue();
    }

    @Override
    public final Animator createAnimator() {
        // Always uses the kind 2 animator, whatever the type field holds.
        return createDefaultAnimator();
    }

    @Override
    public final ValueAnimator createDefaultAnimator() {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(350L);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueUpdateListener(2, this));
        return valueAnimator;
    }

    public PropertyValuesHolder createScaleHolder(boolean z) {
        int i;
        int i2;
        String str;
        if (z) {
            i = this.scaleBase;
            i2 = (int) (i * this.scaleFactor);
            str = "ANIMATION_SCALE_REVERSE";
        } else {
            i2 = this.scaleBase;
            i = (int) (i2 * this.scaleFactor);
            str = "ANIMATION_SCALE";
        }
        // Forward animates base times factor up to base, and reverse animates base down to base
        // times factor; the product is truncated to int.
        PropertyValuesHolder propertyValuesHolderOfInt = PropertyValuesHolder.ofInt(str, i, i2);
        propertyValuesHolderOfInt.setEvaluator(new IntEvaluator());
        return propertyValuesHolderOfInt;
    }

    public final void updateValues(float f, int i, int i2, int i3) {
        Animator animator = this.animator;
        // Returns early when the animator is null or when all four inputs match exactly, the float
        // factor included.
        if (animator == null || (this.startColor == i && this.endColor == i2 && this.scaleBase == i3 && this.scaleFactor == f)) {
            return;
        }
        this.startColor = i;
        this.endColor = i2;
        this.scaleBase = i3;
        this.scaleFactor = f;
        ((ValueAnimator) animator).setValues(new PropertyValuesHolder[]{createColorHolder(false), createColorHolder(true), createScaleHolder(false), createScaleHolder(true)});
    }
}
