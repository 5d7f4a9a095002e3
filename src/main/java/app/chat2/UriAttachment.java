/*
 * Chat suggestion for a content Uri that resolves it to a local copy. resolveFile streams the
 * Uri's content into a new file in the cache directory and returns that file's Uri, or null when
 * no stream opens or the copy fails. Equality, hash and string form depend only on the Uri.
 */
package app.chat2;

import app.util.UriUtils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class UriAttachment extends ChatSuggestion {
    public final Uri uri;

    public UriAttachment(Uri uri) {
        super(uri);
        this.uri = uri;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UriAttachment)) {
            return false;
        }
        UriAttachment uriAttachment = (UriAttachment) obj;
        return Intrinsics.areEqual(this.uri, uriAttachment.uri);
    }

    @Override
    public final Object resolveFile(Context context, Continuation continuation) {
        File file;
        Uri uri2 = this.uri;
        // A missing extension becomes empty, so the file name ends in a bare dot.
        String extension = UriUtils.getExtension(context, uri2);
        if (extension == null) {
            extension = "";
        }
        InputStream stream;
        try {
            stream = context.getContentResolver().openInputStream(uri2);
        } catch (FileNotFoundException e) {
            // A FileNotFoundException reaches the caller unchanged, even though the method
            // declares no checked exceptions.
            throw sneakyThrow(e);
        }
        // Copy the content into a timestamped file in the cache directory.
        if (stream != null) {
            // Names combine a second-resolution timestamp with a random part, so each copy gets its
            // own file.
            file = new File(context.getCacheDir(), new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + "_" + UUID.randomUUID() + "." + extension);
            // The copy is removed only at normal JVM exit, so until then each call adds another
            // cache file.
            file.deleteOnExit();
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(file);
                // Copies in 4096-byte chunks until read returns -1. An empty source gives an empty
                // file, and its Uri is still returned.
                byte[] buffer = new byte[4096];
                while (true) {
                    int read = stream.read(buffer);
                    if (read == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, read);
                }
                fileOutputStream.flush();
                fileOutputStream.close();
                stream.close();
            } catch (IOException e) {
                e.printStackTrace();
                file = null;
            }
        } else {
            file = null;
        }
        if (file != null) {
            return Uri.fromFile(file);
        }
        return null;
    }

    @Override
    public final int hashCode() {
        return this.uri.hashCode();
    }

    @Override
    public final String toString() {
        return "File(uri=" + this.uri + ")";
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the throwable is thrown unchanged; the return type only lets
        // callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
