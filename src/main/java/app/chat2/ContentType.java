/*
 * Kinds of content a part can hold; Conversation stores the ordinal.
 */
package app.chat2;

public enum ContentType {
    Text,
    Code,
    Image,
    File,
    Audio;

    private ContentType() {
    }
}
