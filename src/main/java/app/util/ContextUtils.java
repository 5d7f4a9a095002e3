package app.util;

import android.content.Context;

/**
 * Toast and dimension lookups, the same as ContextHelper.showToast and ContextHelper.getDimension.
 */
public final class ContextUtils {

    private ContextUtils() {
    }

    public static void toast(Context context, String message) {
        ContextHelper.showToast(context, message);
    }

    /**
     * Returns float pixels, not an int. Round at the caller when a whole pixel size is needed.
     */
    public static float dimen(Context context, int dimenRes) {
        return ContextHelper.getDimension(context, dimenRes);
    }
}
