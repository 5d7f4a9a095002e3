/*
 * Part of the PageIndicatorView stand-in (com.rd, not served): the animated size that DropAnimation's
 * value listener writes.
 */
package values;

import model.AnimationValue;

public final class DropValue implements AnimationValue {
    public int size;
}
