package app.util;

import kotlin.ResultKt;

/**
 * Result check of the hand-written suspend lambdas: kotlin.ResultKt.throwOnFailure.
 */
public final class CoroutineUtils {

    private CoroutineUtils() {
    }

    /**
     * Throws the stored exception when result is a failed Result. Otherwise it returns normally.
     */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
