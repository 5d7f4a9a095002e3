/*
 * Part of the PageIndicatorView stand-in (com.rd, not served): the corners that BoundsAnimation.createBounds
 * gives (left, top, right, bottom; swapped when reversed).
 */
package ui.indicator.animation;

public final class RectBounds {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public RectBounds(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
