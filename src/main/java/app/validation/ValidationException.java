/*
 * Checked exception carrying a message and an optional cause.
 */
package app.validation;

import com.google.android.gms.common.internal.Preconditions;

public final class ValidationException extends Exception {
    public ValidationException(String message, Throwable cause) {
        super(message, cause);
        // Only this cause-taking form rejects an empty message; the message-only form does no
        // check.
        Preconditions.checkNotEmpty(message, "Provided message must not be empty.");
    }

    public ValidationException(String message) {
        super(message);
    }
}
