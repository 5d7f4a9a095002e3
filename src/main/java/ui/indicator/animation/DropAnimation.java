/*
 * Bounds animation whose dropValues, unset at construction, receives the size that update listener
 * kind 5 writes.
 */
package ui.indicator.animation;

import common.ValueListener;

import values.DropValue;

public final class DropAnimation extends BoundsAnimation {
    public DropValue dropValues;

    public DropAnimation(ValueListener listener) {
        super(listener);
    }
}
