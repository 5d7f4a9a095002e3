/*
 * Part of the PageIndicatorView stand-in (com.rd, not served): the three animated sizes of SlideAnimation,
 * one per slot of OffsetUpdateListener (0 first, 1 second, 2 third).
 */
package values;

import model.AnimationValue;

public final class SlideValue implements AnimationValue {
    public int first;
    public int second;
    public int third;
}
