package app.util;

import android.app.Activity;

/**
 * Closing a screen, the same as ActivityLaunchers.finishActivity.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /**
     * A static form of the same call, for Java callers.
     */
    public static void finishActivity(Activity activity) {
        ActivityLaunchers.finishActivity(activity);
    }
}
