/*
 * Only forwards its int to IndicatorHost's constructor and adds no state or behavior of its own.
 */
package app.util;

public final class ClickableIconCode extends indicator.IndicatorHost {
    public ClickableIconCode(int i) {
        super(i);
    }
}
