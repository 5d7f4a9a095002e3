/*
 * Tagged log helpers that build their message only when the tag's level is loggable, plus a cubic
 * ease-in-out curve.
 */
package app.util;

import android.os.Build;
import android.util.Log;

public abstract class LogUtil {

    public static void logDebug(Object arg, String name, String format) {
        String tag = tag(name);
        // Level 3 is Log.DEBUG, so String.format runs only when debug logging is on for the tag.
        if (Log.isLoggable(tag, 3)) {
            Log.d(tag, String.format(format, arg));
        }
    }

    public static void logError(String name, String message, Exception exc) {
        String tag = tag(name);
        if (Log.isLoggable(tag, 6)) {
            Log.e(tag, message, exc);
        }
    }

    public static float easeInOutCubic(float time, float change, float duration) {
        // Starts at 0 and ends at change. Example with duration 2 and change 10: time 0.5 gives
        // 0.625, time 1 gives 5 and time 2 gives 10.
        float progress = time / (duration / 2.0f);
        float half = change / 2.0f;
        if (progress < 1.0f) {
            return (half * progress * progress * progress) + 0.0f;
        }
        float shifted = progress - 2.0f;
        return ((shifted * shifted * shifted) + 2.0f) * half + 0.0f;
    }

    // Before API 26 log tags are limited to 23 characters.
    public static String tag(String name) {
        String concat = "TRuntime.".concat(name);
        // isLoggable throws for longer tags on those versions. "TRuntime." takes 9 characters, so
        // names longer than 14 are cut.
        if (Build.VERSION.SDK_INT < 26 && concat.length() > 23) {
            concat = concat.substring(0, 23);
        }
        return concat;
    }
}
