package app.util;

/**
 * State check of the Hilt-style fragments: dagger.hilt.internal.Preconditions.checkState.
 */
public final class Preconditions {

    private Preconditions() {
    }

    /**
     * Same check as CheckHelper.checkState. The fully qualified name avoids a clash with this
     * class's own name.
     */
    public static void check(boolean expression, String message) {
        dagger.hilt.internal.Preconditions.checkState(expression, message);
    }
}
