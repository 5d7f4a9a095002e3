package app.util;

import android.content.Context;
import android.net.Uri;

import androidx.core.content.FileProvider;
import androidx.fragment.app.w_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.Set;

import k8.AudioLogger;
import y0.ReflectUtil;
import z7.Intrinsics;

public abstract class FileUtil {

    // On a read failure the file is read again until the retry count reaches zero.
    public static final byte[] readAudioBytes(File file, Context context, int retries) {
        try {
            FileInputStream fileInputStream = new FileInputStream(file);
            byte[] byteArray;
            try {
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, fileInputStream.available()));
                byte[] buffer = new byte[8192];
                for (int read = fileInputStream.read(buffer); read >= 0; read = fileInputStream.read(buffer)) {
                    byteArrayOutputStream.write(buffer, 0, read);
                }
                byteArray = byteArrayOutputStream.toByteArray();
                Intrinsics.e(byteArray, "toByteArray(...)");
                // Keeps bytes 44 up to half the length minus one; with 1000 bytes that is indexes
                // 44 to 499, and short files stay whole.
                int length = (byteArray.length / 2) - 1;
                if (length > 44) {
                    byteArray = o7.f.e(byteArray, 44, length);
                }
            } catch (Exception unused) {
                AudioLogger.INSTANCE.log("Error Audio Raw");
                byteArray = retries == 0 ? new byte[0] : readAudioBytes(file, context, retries - 1);
            }
            // The stream opened for this call is closed only after a successful read or retry; an
            // exception from close propagates.
            fileInputStream.close();
            return byteArray;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static n7.d_2 lazyNoLock(y7.a_2 initializer) {
        // Starts in the uninitialized state and takes no lock while initializing.
        n7.j_2 uninitialized = n7.j_2.a;
        n7.l_2 lazy = new n7.l_2();
        lazy.j = (z7.i_2) initializer;
        lazy.k = uninitialized;
        return lazy;
    }

    public static n7.i_2 lazy(y7.a_2 initializer) {
        Intrinsics.f(initializer, "initializer");
        return new n7.i_2(initializer);
    }

    // Builds a content:// uri for the file through the app's "<package>.provider" authority.
    public static final Uri getUriForFile2(File file, w_2 activity) {
        StringBuilder sb = new StringBuilder();
        sb.append(activity.getPackageName());
        sb.append(".provider");
        O.j_2 strategy = FileProvider.c(activity, sb.toString());
        try {
            String canonicalPath = file.getCanonicalPath();
            Map.Entry entry = null;
            for (Map.Entry entry2 : (Set<Map.Entry>) strategy.b.entrySet()) {
                String rootPath = ((File) entry2.getValue()).getPath();
                // Picks the longest configured root that contains the path, so nested roots win.
                if (O.j_2.a(canonicalPath, rootPath) && (entry == null || rootPath.length() > ((File) entry.getValue()).getPath().length())) {
                    entry = entry2;
                }
            }
            if (entry != null) {
                String path = ((File) entry.getValue()).getPath();
                // Removes the root and its separator; "/a/b" under root "/a" gives "b".
                if (path.endsWith("/")) {
                    canonicalPath = canonicalPath.substring(path.length());
                } else {
                    canonicalPath = canonicalPath.substring(path.length() + 1);
                }
                String encode = Uri.encode((String) entry.getKey());
                StringBuilder sb2 = new StringBuilder();
                sb2.append(encode);
                sb2.append('/');
                // Slashes stay unencoded so the path keeps its segments.
                sb2.append(Uri.encode(canonicalPath, "/"));
                String encodedPath = sb2.toString();
                Uri build = new Uri.Builder().scheme("content").authority(strategy.a).encodedPath(encodedPath).build();
                Intrinsics.e(build, "getUriForFile(...)");
                return build;
            }
            throw new IllegalArgumentException(ReflectUtil.concat("Failed to find configured root that contains ", canonicalPath));
        } catch (IOException unused) {
            // Failure to canonicalize is reported as IllegalArgumentException, matching the
            // no-root case.
            throw new IllegalArgumentException("Failed to resolve canonical path for " + file);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
