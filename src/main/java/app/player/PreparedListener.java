/*
 * Handles MediaPlayer's prepared callback for a PlaybackController. When a row is registered in
 * callbacks, it copies the row's state into its VoicePart, sets the row's image and starts
 * playback through PlayerLambda 3. Without callbacks, nothing starts.
 */
package app.player;

import android.media.MediaPlayer;

import app.chat.parts.VoicePart;
import app.ui.binding.WaveBinding;
import app.util.ContextHelper;
import app.util.PlaybackCallbacks;

import kotlin.jvm.internal.Intrinsics;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlaybackController owner;

    public PreparedListener(PlaybackController h) {
        this.owner = h;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        PlaybackController controller = owner;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        PlaybackCallbacks cb = controller.callbacks;
        if (cb != null) {
            VoicePart part = (VoicePart) cb.part;

            part.state = cb.state;

            ((WaveBinding) cb.binding).imageView.setImageResource(2131231026);

            // запускаем проигрывание и прогресс
            PlaybackController partPlayer = part.player;
            partPlayer.getClass();
            // Going through PlayerLambda 3 also applies any pending seek and starts the progress
            // ticks.
            ContextHelper.runSafely(new PlayerLambda(partPlayer, 3));
        }
    }
}
