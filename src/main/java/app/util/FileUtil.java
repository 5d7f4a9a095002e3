/*
 * File and lazy-value helpers. One reads an audio file into a trimmed byte array and retries on
 * failure, one builds FileProvider content uris, and two wrap Kotlin lazy in synchronized or
 * lock-free mode. Checked exceptions from the file read leave through rethrow without being
 * declared.
 */
package app.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class FileUtil {

    // On a read failure the file is read again until the retry count reaches zero.
    public static final byte[] readAudioBytes(File file, Context context, int retries) {
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            byte[] byteArray;
            try {
                // Capacity starts at the larger of 8192 and the stream's available() estimate, and
                // the loop copies 8192-byte chunks until read returns -1.
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, fileInputStream.available()));
                byte[] buffer = new byte[8192];
                for (int read = fileInputStream.read(buffer); read >= 0; read = fileInputStream.read(buffer)) {
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                byteArray = byteArrayOutputStream.toByteArray();
                Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
                // Keeps bytes from index 44 up to half the length minus one, exclusive. Example:
                // 1000 bytes gives length 499 and a 455-byte copy, while at 91 bytes or fewer
                // length is at most 44 and the whole array is kept.
                int length = (byteArray.length / 2) - 1;
                if (length > 44) {
                    byteArray = ArraysKt.copyOfRange(byteArray, 44, length);
                }
            } catch (Exception unused) {
                AudioLogger.INSTANCE.log("Error Audio Raw");
                // Each retry reopens the file with a new stream, and with retries 0 the result is
                // an empty array; the first stream is still closed after the catch.
                byteArray = retries == 0 ? new byte[0] : readAudioBytes(file, context, retries - 1);
            }
            fileInputStream.close();
            return byteArray;
        } catch (Throwable thrown) {
            // Failures outside the inner catch, such as FileNotFoundException on opening or an
            // error from close, are rethrown as they are without a throws clause.
            throw rethrow(thrown);
        }
    }

    public static Lazy lazyNoLock(Function0 initializer) {
        // Mode NONE skips synchronization, so the value should be read from only one thread.
        return LazyKt.lazy(LazyThreadSafetyMode.NONE, initializer);
    }

    public static Lazy lazy(Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return LazyKt.lazy(initializer);
    }

    // Builds a content:// uri for the file through the app's "<package>.provider" authority.
    public static final Uri getUriForFile2(File file, FragmentActivity activity) {
        StringBuilder sb = new StringBuilder();
        sb.append(activity.getPackageName());
        sb.append(".provider");
        // FileProvider throws IllegalArgumentException when the file lies outside the paths
        // configured for that authority.
        return FileProvider.getUriForFile(activity, sb.toString(), file);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged. The return type
        // lets callers write throw rethrow(...) so the compiler sees the branch end.
        throw (T) thrown;
    }
}
