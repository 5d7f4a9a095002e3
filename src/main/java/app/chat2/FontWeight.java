/*
 * Font weight choices; Conversation stores the chosen ordinal.
 */
package app.chat2;

public enum FontWeight {
    Regular,
    Medium,
    Semi,
    Bold;

    private FontWeight() {
    }
}
