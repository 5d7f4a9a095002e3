/*
 * Performs one MediaPlayer operation for a PlaybackController, picked by action: 0 and 1 read
 * position and duration, 2 pauses, and 3 starts or resumes. Any other value tells the row that
 * playback ended, then stops and releases the player. Each action returns null when there is no
 * player to act on.
 */
package app.player;

import android.media.MediaPlayer;

import app.util.PlaybackCallbacks;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import timber.log.Timber;

public final class PlayerLambda extends Lambda implements Function0 {
    public final int action;
    public final PlaybackController player;

    public PlayerLambda(PlaybackController h, int action) {
        super(0);
        this.action = action;
        this.player = h;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0:
                {
                    MediaPlayer mediaPlayer = player.player;
                    // Position and duration are in milliseconds and are null without a player;
                    // DispatchRunnable phase 0 and SeekLambda read them.
                    return mediaPlayer != null ? Integer.valueOf(mediaPlayer.getCurrentPosition()) : null;
                }
            case 1:
                {
                    MediaPlayer mediaPlayer = player.player;
                    return mediaPlayer != null ? Integer.valueOf(mediaPlayer.getDuration()) : null;
                }
            case 2:
                {
                    PlaybackController h = player;
                    MediaPlayer mediaPlayer = h.player;
                    Unit result = null;
                    if (mediaPlayer != null) {
                        // Pause only acts on a playing player. removeCallbacksAndMessages(null)
                        // drops every pending post on the controller's handler, which ends the
                        // progress ticks.
                        if (!h.isPlaying()) {
                            mediaPlayer = null;
                        }
                        if (mediaPlayer != null) {
                            mediaPlayer.pause();
                            h.handler.removeCallbacksAndMessages(null);
                            result = Unit.INSTANCE;
                        }
                    }
                    return result;
                }
            case 3:
                {
                    PlaybackController h = player;
                    MediaPlayer mediaPlayer = h.player;
                    MediaPlayer seekTarget = null;
                    Object result = null;
                    if (mediaPlayer != null) {
                        // Resume acts only when the player is not already playing. A seek stored
                        // by SeekLambda is applied right after start() and reset to -1, so it runs
                        // once: pendingSeekMs 2000 seeks to 2000 ms.
                        if (h.isPlaying()) {
                            mediaPlayer = null;
                        }
                        if (mediaPlayer != null) {
                            Timber.d("Seek to if haven seek: " + h.pendingSeekMs);
                            mediaPlayer.start();
                            int pending = h.pendingSeekMs;
                            if (pending != -1) {
                                seekTarget = mediaPlayer;
                                result = seekTarget;
                            }
                            if (result != null) {
                                seekTarget.seekTo(pending);
                                h.pendingSeekMs = -1;
                            }
                            h.paused = false;
                            // Returns the Boolean from postDelayed, which restarts the progress
                            // ticks after delayMillis.
                            result = h.handler.postDelayed(h.progressRunnable, h.delayMillis);
                        }
                    }
                    return result;
                }
            default:
                {
                    PlaybackController h = player;
                    PlaybackCallbacks cb = h.callbacks;
                    // The row is told that playback ended even when there is no player to release.
                    if (cb != null) {
                        cb.onPlaybackEnded();
                    }
                    MediaPlayer mediaPlayer = h.player;
                    Unit result = null;
                    if (mediaPlayer != null) {
                        // paused being true marks a released player, so a second release is
                        // skipped and returns null.
                        if (h.paused) {
                            mediaPlayer = null;
                        }
                        if (mediaPlayer != null) {
                            if (h.isPlaying()) {
                                mediaPlayer.stop();
                            }
                            // The player is released whether or not it was playing. paused is set,
                            // so play() creates a new MediaPlayer next time.
                            mediaPlayer.release();
                            h.handler.removeCallbacksAndMessages(null);
                            h.paused = true;
                            result = Unit.INSTANCE;
                        }
                    }
                    return result;
                }
        }
    }
}
