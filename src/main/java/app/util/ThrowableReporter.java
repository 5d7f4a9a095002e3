package app.util;

import io.reactivex.exceptions.Exceptions;

/**
 * Rethrows fatal errors before a source reports them downstream: RxJava's Exceptions.throwIfFatal.
 */
public final class ThrowableReporter {

    private ThrowableReporter() {
    }

    /**
     * Fatal errors are rethrown, and any other throwable returns normally without being logged.
     */
    public static void report(Throwable t) {
        Exceptions.throwIfFatal(t);
    }
}
