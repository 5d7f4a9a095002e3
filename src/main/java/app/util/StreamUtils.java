/*
 * Static helpers for hex encoding, quiet closing, widening int arrays to long arrays, buffered
 * copies between streams, and building the default storage handle from the app's configured
 * bucket. Each copy allocates its own 8192-byte buffer, and neither copy closes or flushes its
 * streams.
 */
package app.util;

import android.util.Log;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import streams.ByteReader;
import streams.ByteWriter;

public abstract class StreamUtils {
    /**
     * Each byte becomes two lowercase hex digits. %x formats a negative byte as unsigned, so {10,
     * -1} gives 0aff. An empty array gives an empty string, and a null array throws
     * NullPointerException.
     */
    public static String toHex(byte[] buffer) {
        StringBuilder stringBuilder = new StringBuilder(buffer.length * 2);

        for(int index = 0; index < buffer.length; ++index) {
            stringBuilder.append(String.format("%02x", buffer[index]));
        }

        return stringBuilder.toString();
    }

    /**
     * A null argument does nothing. Checked exceptions from close are dropped, but runtime
     * exceptions are rethrown and errors pass through.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException runtimeException) {
                throw runtimeException;
            } catch (Exception ignored) {}
        }
    }

    /**
     * An int[] is widened into a new long[]. A long[] is returned as the same array, not a copy.
     * Anything else, including null, gives null.
     */
    public static long[] toLongArray(Serializable array) {
        if (array instanceof int[]) {
            int[] intArray = (int[])array;
            long[] result = new long[intArray.length];

            for (int index = 0; index < intArray.length; ++index) {
                result[index] = (long)intArray[index];
            }

            return result;
        } else if (array instanceof long[]) {
            return (long[])array;
        } else {
            return null;
        }
    }

    /**
     * Reads until read returns -1. An IOException from either stream propagates.
     */
    public static void copy(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];

        while(true) {
            int read = input.read(buffer);

            if (read == -1) {
                return;
            }

            output.write(buffer, 0, read);
        }
    }

    /**
     * Copies exactly length bytes in chunks of at most 8192, so 10000 bytes are read as 8192 and
     * then 1808. A read returning anything but the requested chunk size throws IOException before
     * that chunk is written; earlier chunks are already written. A length of 0 or less copies
     * nothing.
     */
    public static void copyBytes(ByteReader input, ByteWriter output, int length) throws IOException {
        byte[] buffer = new byte[8192];

        do {
            if (length <= 0) {
                return;
            }

            int bufferLength = Math.min(length, 8192);
            int bytesRead = input.read(buffer, 0, bufferLength);

            if (bytesRead != bufferLength) {
                throw new IOException("Failed to copy the given amount of bytes from the inputstream to the output stream.");
            }

            length -= bytesRead;
            output.write(buffer, 0, bytesRead);
        } while(true);
    }

    public static final com.google.firebase.storage.c_2 getDefaultStorage() {
        platform.CloudApp app = platform.CloudApp.getInstance();
        app.ensureActive();
        platform.CloudOptions options = app.options;
        String bucketName = options.storageBucket;

        if (bucketName == null) {
            return com.google.firebase.storage.c_2.a(app, null);
        } else {
            UnsupportedEncodingException exception;

            try {
                if (false) {
                    throw exception;
                } else {
                    app.ensureActive();
                    String path = "gs://" + options.storageBucket;
                    return com.google.firebase.storage.c_2.a(app, StorageUris.parse(path));
                }
            } catch (UnsupportedEncodingException e) {
                exception = e;
                Log.e("FirebaseStorage", "Unable to parse bucket:" + bucketName, exception);
                throw new IllegalArgumentException("The storage Uri could not be parsed.");
            }
        }
    }
}
