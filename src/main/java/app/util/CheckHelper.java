package app.util;

import dagger.hilt.internal.Preconditions;

/**
 * State check of the Hilt-style fragments: dagger.hilt.internal.Preconditions.checkState.
 */
public final class CheckHelper {

    private CheckHelper() {
    }

    /**
     * Throws IllegalStateException carrying message when expression is false.
     */
    public static void checkState(boolean expression, String message) {
        Preconditions.checkState(expression, message);
    }
}
