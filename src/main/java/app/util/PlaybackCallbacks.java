package app.util;

/**
 * Listener of the voice player (PlaybackController.callbacks): the row that is playing. The player
 * screens add its members when they join the build.
 */
public class PlaybackCallbacks {
    /** Called when the player stops (PlayerLambda, CompletionListener); the playing row resets. */
    public void onPlaybackEnded() {
    }
}
