/*
 * Scale animation whose scale runs the other way, by swapping its parent's ofInt arguments. With
 * base 10 and factor 0.5, the parent animates ANIMATION_SCALE from 5 to 10 and the reverse from 10
 * to 5, while this class animates 10 to 5 and 5 to 10.
 */
package ui.indicator.animation;

import android.animation.IntEvaluator;
import android.animation.PropertyValuesHolder;

import common.ValueListener;

public final class ReverseScaleAnimation extends ScaleAnimation {
    public ReverseScaleAnimation(ValueListener listener) {
        super(listener);
    }

    @Override
    public final PropertyValuesHolder createScaleHolder(boolean z) {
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
        PropertyValuesHolder propertyValuesHolderOfInt = PropertyValuesHolder.ofInt(str, i2, i);
        propertyValuesHolderOfInt.setEvaluator(new IntEvaluator());
        return propertyValuesHolderOfInt;
    }
}
