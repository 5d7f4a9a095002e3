package app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.Locale;

import dagger.hilt.android.flags.FragmentGetContextFix;

import kotlin.jvm.functions.Function0;

/**
 * Small context and call helpers used across the app, each standing for one library call.
 * runSafely and its other names run a block and give null when it throws, as
 * runCatching { }.getOrNull() does.
 */
public final class ContextHelper {

    private ContextHelper() {
    }

    /**
     * Catches Throwable, so Errors become null too. A null result can mean the block returned null
     * or that it threw.
     */
    public static <T> T runSafely(Function0<? extends T> block) {
        try {
            return block.invoke();
        } catch (Throwable ignored) {
            return null;
        }
    }

    // For Java callers that hand over a Runnable. Hidden from Kotlin, where a lambda would
    // otherwise resolve to this overload instead of the value-returning one.
    @kotlin.Deprecated(message = "Java callers only", level = kotlin.DeprecationLevel.HIDDEN)
    public static void runSafely(Runnable block) {
        try {
            block.run();
        } catch (Throwable ignored) {
        }
    }

    /**
     * resolve, tryOrNull, run and execute all go through runSafely and behave the same.
     */
    public static <T> T resolve(Function0<? extends T> block) {
        return runSafely(block);
    }

    public static <T> T tryOrNull(Function0<? extends T> block) {
        return runSafely(block);
    }

    public static <T> T run(Function0<? extends T> block) {
        return runSafely(block);
    }

    public static <T> T execute(Function0<? extends T> block) {
        return runSafely(block);
    }

    /**
     * Hidden from Kotlin for the same reason as runSafely(Runnable).
     */
    @kotlin.Deprecated(message = "Java callers only", level = kotlin.DeprecationLevel.HIDDEN)
    public static void execute(Runnable block) {
        runSafely(block);
    }

    // Runs the block on the main thread.
    public static void post(Runnable block) {
        // Always queued, even when called on the main thread, so the block runs after the current
        // message rather than at once.
        new Handler(Looper.getMainLooper()).post(block);
    }

    public static void post(Function0<?> block) {
        // The Kotlin-lambda form. The block's return value is dropped.
        post((Runnable) block::invoke);
    }

    public static void showToast(Context context, String message) {
        // Always the short duration. Toast needs a thread with a Looper, normally the main one.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void toast(Context context, String message) {
        showToast(context, message);
    }

    public static void showMessage(Context context, String message) {
        showToast(context, message);
    }

    /**
     * Pixels as a float, scaled by density: 8dp at density 2.0 gives 16.0.
     */
    public static float getDimension(Context context, int dimenRes) {
        return context.getResources().getDimension(dimenRes);
    }

    public static float dimension(Context context, int dimenRes) {
        return getDimension(context, dimenRes);
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static int getColorValue(Context context, int colorRes) {
        return getColor(context, colorRes);
    }

    // A content Uri's type comes from its provider; a file Uri's from its extension.
    public static String getMimeType(Context context, Uri uri) {
        String type = context.getContentResolver().getType(uri);
        // Only file Uris fall back to the extension. A content Uri with no provider type, or any
        // other scheme, gives null.
        if (type == null && "file".equals(uri.getScheme())) {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            // Locale.ROOT keeps the lowercasing independent of the device language. In Turkish,
            // "I" would otherwise become a dotless i.
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase(Locale.ROOT));
        }
        return type;
    }

    // The platform's status_bar_height dimension, or 0 where the platform has none.
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the name is not found.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service and no active network both count as offline.
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    public static boolean isGetContextFixDisabled(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
