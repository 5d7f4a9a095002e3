/*
 * Tells the PlaybackController's current row, through callbacks.onPlaybackEnded(), that the
 * MediaPlayer reached the end of its recording. With no callbacks set, a completion does nothing.
 */
package app.player;

import android.media.MediaPlayer;

import app.util.PlaybackCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final PlaybackController owner;

    public CompletionListener(PlaybackController h) {
        this.owner = h;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        PlaybackController controller = this.owner;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        PlaybackCallbacks cb = controller.callbacks;
        if (cb != null) {
            cb.onPlaybackEnded();
        }
    }
}
