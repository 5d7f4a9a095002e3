package app.util;

import android.content.Context;

/**
 * Network state checks.
 */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    // True when the device has an active network connection.
    public static boolean isNetworkAvailable(Context context) {
        // False when there is no connectivity service or no active network.
        return ContextHelper.isConnected(context);
    }
}
