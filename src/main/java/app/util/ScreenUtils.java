package app.util;

import android.content.Context;

/**
 * Status bar height, the same as ContextHelper.getStatusBarHeight.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * This gives the same value as StatusBarUtils, since both call ContextHelper.
     */
    public static int statusBarHeight(Context context) {
        return ContextHelper.getStatusBarHeight(context);
    }
}
