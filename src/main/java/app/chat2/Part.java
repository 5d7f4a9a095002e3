package app.chat2;

/**
 * A part of a message as the prompt builder reads it; the stored part is Conversation.
 */
public interface Part {
    /** The part's text. */
    String getTitle();

    /**
     * How the prompt builder treats the part's text.
     */
    ContentType getContentType();
}
