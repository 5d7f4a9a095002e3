/*
 * One frame listener shared by many indicator and widget animations, where type decides how the
 * target is cast and which animated values are read. Kinds 0 to 5 copy int values into the target
 * animation's value object and notify its listener when one is set. Kind 6 fades two drawables,
 * kind 7 passes a fraction to a sheet background, kind 8 redraws the target's parent, and any
 * other kind forwards the value to a text input layout. Type and target must match, or the cast
 * throws ClassCastException.
 */
package ui.indicator.animation;

import android.animation.ValueAnimator;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import common.ValueListener;

import fade.FadeTarget;

import surface.SheetBackground;

import values.ColorValue;
import values.CoordinatePairValue;
import values.CoordinateValue;
import values.DropValue;
import values.FillValue;
import values.ScaleValue;

public final class ValueUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;

    public ValueUpdateListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Named reads need a PropertyValuesHolder of that name on the animator; getAnimatedValue
        // returns null for a missing name, and unboxing null throws NullPointerException.
        switch (this.type) {
            case 0:
                ColorAnimation colorAnimation = (ColorAnimation) this.target;
                int color = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_COLOR")).intValue();
                int colorReverse = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_COLOR_REVERSE")).intValue();
                // Kind 0 expects a ColorAnimation whose colorData is a ColorValue, which is what
                // the untyped constructor sets.
                ColorValue colorValue = (ColorValue) colorAnimation.colorData;
                colorValue.color = color;
                colorValue.colorReverse = colorReverse;
                ValueListener colorListener = colorAnimation.listener;
                if (colorListener != null) {
                    colorListener.onValueUpdated(colorValue);
                    break;
                }
                break;
            case 1:
                FillAnimation fillAnimation = (FillAnimation) this.target;
                int fillColor = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_COLOR")).intValue();
                int fillColorReverse = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_COLOR_REVERSE")).intValue();
                // Kind 1 reads six names, colour, radius and stroke each with a reverse, into the
                // fill animation's fillValue.
                int radius = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_RADIUS")).intValue();
                int radiusReverse = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_RADIUS_REVERSE")).intValue();
                int stroke = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_STROKE")).intValue();
                int strokeReverse = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_STROKE_REVERSE")).intValue();
                FillValue fillValue = fillAnimation.fillValue;
                fillValue.color = fillColor;
                fillValue.colorReverse = fillColorReverse;
                fillValue.radius = radius;
                fillValue.radiusReverse = radiusReverse;
                fillValue.stroke = stroke;
                fillValue.strokeReverse = strokeReverse;
                ValueListener fillListener = fillAnimation.listener;
                if (fillListener != null) {
                    fillListener.onValueUpdated(fillValue);
                    break;
                }
                break;
            case 2:
                ScaleAnimation scaleAnimation = (ScaleAnimation) this.target;
                int scaleColor = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_COLOR")).intValue();
                int scaleColorReverse = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_COLOR_REVERSE")).intValue();
                int scale = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_SCALE")).intValue();
                int scaleReverse = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_SCALE_REVERSE")).intValue();
                // Kind 2 writes into scaleData, the ScaleAnimation's own value object, not
                // colorData.
                ScaleValue scaleValue = scaleAnimation.scaleData;
                scaleValue.color = scaleColor;
                scaleValue.colorReverse = scaleColorReverse;
                scaleValue.scale = scale;
                scaleValue.scaleReverse = scaleReverse;
                ValueListener scaleListener = scaleAnimation.listener;
                if (scaleListener != null) {
                    scaleListener.onValueUpdated(scaleValue);
                    break;
                }
                break;
            case 3:
                ColorAnimation coordinateAnimation = (ColorAnimation) this.target;
                int coordinate = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_COORDINATE")).intValue();
                // Kind 3 requires colorData to be a CoordinateValue and reads only
                // ANIMATION_COORDINATE; kind 4 below needs a CoordinatePairValue and reads both
                // coordinate names.
                CoordinateValue coordinateValue = (CoordinateValue) coordinateAnimation.colorData;
                coordinateValue.coordinate = coordinate;
                ValueListener coordinateListener = coordinateAnimation.listener;
                if (coordinateListener != null) {
                    coordinateListener.onValueUpdated(coordinateValue);
                    break;
                }
                break;
            case 4:
                ColorAnimation pairAnimation = (ColorAnimation) this.target;
                int pairCoordinate = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_COORDINATE")).intValue();
                int pairCoordinateReverse = ((Integer) valueAnimator.getAnimatedValue("ANIMATION_COORDINATE_REVERSE")).intValue();
                CoordinatePairValue pairValue = (CoordinatePairValue) pairAnimation.colorData;
                pairValue.coordinate = pairCoordinate;
                pairValue.coordinateReverse = pairCoordinateReverse;
                ValueListener pairListener = pairAnimation.listener;
                if (pairListener != null) {
                    pairListener.onValueUpdated(pairValue);
                    break;
                }
                break;
            case 5:
                DropAnimation dropAnimation = (DropAnimation) this.target;
                // Kind 5 reads the animator's first property value as the drop size.
                int size = ((Integer) valueAnimator.getAnimatedValue()).intValue();
                DropValue dropValue = dropAnimation.dropValues;
                dropValue.size = size;
                ValueListener dropListener = dropAnimation.listener;
                if (dropListener != null) {
                    dropListener.onValueUpdated(dropValue);
                    break;
                }
                break;
            case 6:
                // Kind 6 scales a 0 to 1 fraction to alpha 0 to 255 with truncation, so 0.5 gives
                // 127. Both drawables get the same alpha, then the host view is invalidated so it
                // redraws.
                int alpha = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0f);
                FadeTarget fadeTarget = (FadeTarget) this.target;
                fadeTarget.primaryDrawable.setAlpha(alpha);
                fadeTarget.secondaryDrawable.setAlpha(alpha);
                fadeTarget.hostView.invalidate();
                break;
            case 7:
                float fraction = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Kind 7 passes the fraction to the behavior's background when one is set; with
                // none, the frame is ignored.
                SheetBackground background = ((BottomSheetBehavior) this.target).i;
                if (background != null) {
                    background.setFraction(fraction);
                    break;
                }
                break;
            case 8:
                // Kind 8 invalidates the parent so it redraws; a view with no parent is skipped.
                View view = (View) ((View) this.target).getParent();
                if (view != null) {
                    view.invalidate();
                    break;
                }
                break;
            default:
                ((TextInputLayout) this.target).B0.k((Float) valueAnimator.getAnimatedValue());
                break;
        }
    }
}
