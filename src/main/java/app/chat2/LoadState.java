/*
 * Loading states, stored as ordinals in Conversation.
 */
package app.chat2;

public enum LoadState {
    Idle,
    Loading,
    Failure,
    Success;

    private LoadState() {
    }
}
