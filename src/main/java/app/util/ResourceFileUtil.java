package app.util;

import android.content.Context;

import androidx.fragment.app.w_2;

import java.io.File;
import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import y0.ReflectUtil;
import z7.Intrinsics;

public abstract class ResourceFileUtil {

    public static void addSuppressedException(Throwable error, Throwable exception) {
        try {
            Intrinsics.f(error, "<this>");
            Intrinsics.f(exception, "exception");
            // An exception is never added as suppressed to itself.
            if (error != exception) {
                Integer majorVersion = u7.a_2.a;
                // An unknown runtime version is treated as new enough to call addSuppressed
                // directly.
                if (majorVersion == null || majorVersion.intValue() >= 19) {
                    error.addSuppressed(exception);
                    return;
                }
                // Older runtimes go through the reflected method instead.
                Method addSuppressedMethod = t7.a_2.a;
                if (addSuppressedMethod != null) {
                    addSuppressedMethod.invoke(error, exception);
                }
            }
        } catch (Throwable thrown) {
            // Any failure, reflective ones included, is rethrown unchanged.
            throw rethrow(thrown);
        }
    }

    public static final File createImageFile(w_2 activity) {
        try {
            // The name is "JPEG_<yyyyMMdd_HHmmss>_" plus a random suffix and ".jpg", placed in the
            // app's files directory.
            File createTempFile = File.createTempFile(ReflectUtil.buildName("JPEG_", new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()), "_"), ".jpg", activity.getFilesDir());
            Intrinsics.e(createTempFile, "createTempFile(...)");
            return createTempFile;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static final String[] getStringArray2(Context context, int resId) {
        Intrinsics.f(context, "<this>");
        String[] stringArray = context.getResources().getStringArray(resId);
        Intrinsics.e(stringArray, "getStringArray(...)");
        return stringArray;
    }

    public static final String getStringArrayItem(Context context, int resId, int index) {
        // Throws ArrayIndexOutOfBoundsException when index is outside the array.
        String str = context.getResources().getStringArray(resId)[index];
        Intrinsics.c(str);
        return str;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
