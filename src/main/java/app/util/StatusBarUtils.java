/*
 * Both methods return the same value, ContextHelper's status bar height in pixels, or 0 when the
 * platform has none.
 */
package app.util;

import android.content.Context;

/**
 * Status bar height, the same as ContextHelper.getStatusBarHeight.
 */
public final class StatusBarUtils {

    private StatusBarUtils() {
    }

    public static int getStatusBarHeight(Context context) {
        return ContextHelper.getStatusBarHeight(context);
    }

    public static int getHeight(Context context) {
        return ContextHelper.getStatusBarHeight(context);
    }
}
