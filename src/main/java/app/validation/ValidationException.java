package app.validation;

import k2.z_2;

/**
 * Checked exception for validation failures.
 */
public final class ValidationException extends Exception {
    public ValidationException(String message, Throwable cause) {
        super(message, cause);
        // The message is checked only after super runs, and only in the constructor taking a
        // cause.
        z_2.f(message, "Provided message must not be empty.");
    }

    public ValidationException(String message) {
        super(message);
    }
}
