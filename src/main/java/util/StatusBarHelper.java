package util;

import android.content.Context;

import app.util.ContextHelper;

/**
 * Status bar height, the same as ContextHelper.getStatusBarHeight.
 */
public final class StatusBarHelper {

    private StatusBarHelper() {
    }

    /**
     * Delegates only, so any change to the height belongs in ContextHelper.
     */
    public static int getStatusBarHeight(Context context) {
        return ContextHelper.getStatusBarHeight(context);
    }
}
