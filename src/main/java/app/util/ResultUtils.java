package app.util;

import kotlin.jvm.functions.Function0;

/**
 * runCatching { }.getOrNull(): the block's value, or null when it throws.
 */
public final class ResultUtils {

    private ResultUtils() {
    }

    /**
     * A null result can mean either that the block failed or that it returned null.
     */
    public static <T> T getOrNull(Function0<? extends T> block) {
        return ContextHelper.runSafely(block);
    }
}
