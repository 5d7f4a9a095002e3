/*
 * Animates between two colours and, by type, also drives coordinate animations, storing each frame
 * in colorData and passing it to the listener. The constructor without a type uses type 0 with a
 * ColorValue. The typed constructor leaves colorData unset, so callers must assign the value
 * object that the type's update listener casts it to before frames run. Values reach the animator
 * as PropertyValuesHolders named as that listener expects.
 */
package ui.indicator.animation;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import common.ValueListener;

import model.AnimationValue;

import values.ColorValue;

public class ColorAnimation extends BaseAnimation {
    public int endColor;
    public AnimationValue colorData;
    public final int type;
    public int startColor;

    public ColorAnimation(ValueListener listener, int type) {
        super(listener);
        // The base constructor built the animator before the type was known, so it is built again.
        this.type = type;
        this.animator = createAnimator();
    }

    public ColorAnimation(ValueListener listener) {
        super(listener);
        this.type = 0;
        this.colorData = new ColorValue();
    }

    @Override
    public Animator createAnimator() {
        // Type 0 uses listener kind 0 (colour pair), type 1 uses kind 3 (single coordinate), and
        // any other type uses kind 4 (coordinate pair); every animator starts at 350 ms with no
        // values.
        switch (this.type) {
            case 0:
                return createDefaultAnimator();
            case 1:
                ValueAnimator valueAnimator = new ValueAnimator();
                valueAnimator.setDuration(350L);
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                valueAnimator.addUpdateListener(new ValueUpdateListener(3, this));
                return valueAnimator;
            default:
                ValueAnimator valueAnimator2 = new ValueAnimator();
                valueAnimator2.setDuration(350L);
                valueAnimator2.setInterpolator(new AccelerateDecelerateInterpolator());
                valueAnimator2.addUpdateListener(new ValueUpdateListener(4, this));
                return valueAnimator2;
        }
    }

    public ValueAnimator createDefaultAnimator() {
        ValueAnimator valueAnimator = new ValueAnimator();
        valueAnimator.setDuration(350L);
        valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        valueAnimator.addUpdateListener(new ValueUpdateListener(0, this));
        return valueAnimator;
    }

    public PropertyValuesHolder createColorHolder(boolean z) {
        int i;
        int i2;
        String str;
        if (z) {
            i = this.endColor;
            i2 = this.startColor;
            str = "ANIMATION_COLOR_REVERSE";
        } else {
            i = this.startColor;
            i2 = this.endColor;
            str = "ANIMATION_COLOR";
        }
        // Forward runs start to end under ANIMATION_COLOR and reverse runs end to start under
        // ANIMATION_COLOR_REVERSE, the names listener kind 0 reads.
        PropertyValuesHolder propertyValuesHolderOfInt = PropertyValuesHolder.ofInt(str, i, i2);
        // ArgbEvaluator blends each channel separately; plain int interpolation would mix channel
        // bits and produce wrong intermediate colours.
        propertyValuesHolderOfInt.setEvaluator(new ArgbEvaluator());
        return propertyValuesHolderOfInt;
    }
}
