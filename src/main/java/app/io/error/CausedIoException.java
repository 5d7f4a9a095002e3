/*
 * IOException that keeps an optional cause in its own field and returns it from getCause; the
 * one-argument constructor leaves the cause null.
 */
package app.io.error;

import java.io.IOException;

public class CausedIoException extends IOException {
    public final Exception cause;

    public CausedIoException(String errString) {
        this (errString, null);
    }

    public CausedIoException(String errString, Exception err) {
        super (errString);
        this.cause = err;
    }

    @Override
    public final Throwable getCause() {
        return this.cause;
    }
}
