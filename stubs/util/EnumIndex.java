/*
 * Part of the PageIndicatorView stand-in (com.rd, not served): which slot of a SlideValue an
 * OffsetUpdateListener of the given type writes (0 first, 1 second, 2 third; any other type none).
 */
package util;

public final class EnumIndex {
    private EnumIndex() {
    }

    public static int ordinal(int type) {
        return type >= 0 && type <= 2 ? type : -1;
    }
}
