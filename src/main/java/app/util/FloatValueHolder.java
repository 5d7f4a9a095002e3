/*
 * Captures a SwitchingDelegate's delegate as a Float. A delegate that is neither Float nor null
 * throws ClassCastException.
 */
package app.util;

public final class FloatValueHolder {
    public final Float value;

    public FloatValueHolder(SwitchingDelegate protoBuf) {
        value = (Float) protoBuf.delegate;
    }
}
