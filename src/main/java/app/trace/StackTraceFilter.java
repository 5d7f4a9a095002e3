package app.trace;

/** Maps a stack trace to another one. */
public interface StackTraceFilter {

    /**
     * @param stackTrace original stack trace
     * @return resulting elements
     */
    StackTraceElement[] filter(StackTraceElement[] stackTrace);

}
