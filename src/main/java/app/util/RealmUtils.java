package app.util;

import java.io.Closeable;

import kotlin.io.CloseableKt;

/**
 * Closing of a Realm after a use block: kotlin.io.CloseableKt.closeFinally.
 */
public final class RealmUtils {

    private RealmUtils() {
    }

    /**
     * A close failure is added to cause as suppressed when cause is non-null.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }
}
