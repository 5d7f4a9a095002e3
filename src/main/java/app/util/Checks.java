package app.util;

import java.util.Objects;

/**
 * Null check with a message, as the rx-preferences factory does it: Objects.requireNonNull.
 */
public final class Checks {

    private Checks() {
    }

    /**
     * Returns value itself, so it can be used inline. A null value throws NullPointerException
     * with message.
     */
    public static <T> T checkNotNull(T value, String message) {
        return Objects.requireNonNull(value, message);
    }
}
