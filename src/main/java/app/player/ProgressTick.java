package app.player;

import app.chat.parts.VoicePart;
import app.ui.binding.WaveBinding;
import app.util.ContextHelper;
import app.util.PlaybackCallbacks;

/**
 * The player's progress tick (DispatchRunnable's phase 0, which stays out of the build with the
 * library code merged into that class): while playing, it shows the played share on the row's wave
 * and posts itself again after delayMillis.
 */
public final class ProgressTick implements Runnable {
    public final PlaybackController controller;

    public ProgressTick(PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public final void run() {
        PlaybackController h = controller;
        // The loop keeps itself alive only while playing.
        if (h.isPlaying()) {
            PlaybackCallbacks cb = h.callbacks;
            if (cb != null) {
                VoicePart part = cb.part;
                // runSafely gives null when the player call fails; the position then counts as 0.
                Integer current = (Integer) ContextHelper.runSafely(new PlayerLambda(part.player, 0));
                int position = current != null ? current.intValue() : 0;
                Integer duration = (Integer) ContextHelper.runSafely(new PlayerLambda(part.player, 1));
                // A percentage, e.g. 15000 ms played of 60000 ms gives 25.0.
                float progress = (float) position / (duration != null ? duration.intValue() : 0) * 100;
                ((WaveBinding) cb.binding).waveView.setProgress(progress);
            }
            // Reposts h.progressRunnable; removing that callback from h.handler ends the loop even
            // while playing.
            h.handler.postDelayed(h.progressRunnable, h.delayMillis);
        }
    }
}
