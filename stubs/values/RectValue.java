/*
 * Part of the PageIndicatorView stand-in (com.rd, not served): the animated edges of the selected dot that
 * BoundsAnimation moves (RectUpdateListener writes them), in pixels along the row of dots.
 */
package values;

import model.AnimationValue;

public final class RectValue implements AnimationValue {
    public int start;
    public int end;
}
