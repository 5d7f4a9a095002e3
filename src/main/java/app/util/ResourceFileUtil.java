/*
 * Resource and file helpers: they attach a suppressed exception, create a uniquely named JPEG file
 * in the app's files directory, and read string-array resources whole or by index. Checked
 * exceptions leave unchanged through rethrow.
 */
package app.util;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.ExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ResourceFileUtil {

    public static void addSuppressedException(Throwable error, Throwable exception) {
        try {
            Intrinsics.checkNotNullParameter(error, "<this>");
            Intrinsics.checkNotNullParameter(exception, "exception");
            ExceptionsKt.addSuppressed(error, exception);
        } catch (Throwable thrown) {
            // Null arguments fail the Intrinsics checks, and that error is rethrown unchanged.
            throw rethrow(thrown);
        }
    }

    public static final File createImageFile(FragmentActivity activity) {
        try {
            // The name is JPEG_ plus the local date and time to the second, followed by the
            // characters createTempFile adds for uniqueness, so two calls in the same second still
            // get distinct files. An IOException is rethrown undeclared.
            File createTempFile = File.createTempFile("JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + "_", ".jpg", activity.getFilesDir());
            Intrinsics.checkNotNullExpressionValue(createTempFile, "createTempFile(...)");
            return createTempFile;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final String[] getStringArray2(Context context, int resId) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        // getStringArray throws Resources.NotFoundException for an unknown resId.
        String[] stringArray = context.getResources().getStringArray(resId);
        Intrinsics.checkNotNullExpressionValue(stringArray, "getStringArray(...)");
        return stringArray;
    }

    public static final String[] getStringArray(Context context, int resId) {
        return getStringArray2(context, resId);
    }

    public static final String getStringArrayItem(Context context, int resId, int index) {
        // An index outside the array throws ArrayIndexOutOfBoundsException, and a null element
        // fails checkNotNull.
        String str = context.getResources().getStringArray(resId)[index];
        Intrinsics.checkNotNull(str);
        return str;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
