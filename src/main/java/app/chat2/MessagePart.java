package app.chat2;

/**
 * A part of a message as the message list reads it; the stored part is Conversation.
 */
public interface MessagePart {
    /**
     * The load state the list shows for this part.
     */
    LoadState getState();
}
