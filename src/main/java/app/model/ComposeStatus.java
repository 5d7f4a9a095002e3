package app.model;

/**
 * State of the text-to-speech of a message: speaking, done, or failed.
 */
public enum ComposeStatus {
    /**
     * Exactly one of these three holds for a message's speech at a time.
     */
    SPEAKING,
    DONE,
    ERROR
}
