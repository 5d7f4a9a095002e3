package app.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.util.ContextHelper;
import app.util.PlaybackCallbacks;

/**
 * Holds the shared state of one voice player. The handler runs on the main looper, so progress
 * ticks and posted work run on the UI thread.
 */
public final class PlaybackController {
    public MediaPlayer player;
    public PlaybackCallbacks callbacks;

    public final Handler handler;

    public Runnable progressRunnable;

    public final long delayMillis;
    public int pendingSeekMs;
    // true после остановки и освобождения плеера
    public boolean paused;


    public PlaybackController() {
        this.handler = new Handler(Looper.getMainLooper());
        this.progressRunnable = new IdleRunnable(0);
        // 50 ms between progress ticks, which is about 20 UI updates per second.
        this.delayMillis = 50;
        // -1 means no deferred seek.
        this.pendingSeekMs = -1;
    }

    /**
     * True only when the player is not released and the MediaPlayer reports that it is playing. A
     * null player gives false.
     */
    public final boolean isPlaying() {
        PlaybackController h = this;
        boolean p = h.paused;
        if (!p) {
            MediaPlayer mp = h.player;
            p = false;
            if (mp != null) {
                p = mp.isPlaying();
            }
            if (p) {
                return true;
            }
        }
        return false;
    }

    /**
     * Plays the recording at uri for the row of rowCallbacks. The row that played before is reset,
     * and a player released by PlayerLambda 4 is replaced by a new one (a released player cannot be
     * reset). Playback starts once the player is prepared (MultiLambda 0, PreparedListener).
     */
    public final void play(Context context, Uri uri, PlaybackCallbacks rowCallbacks) {
        PlaybackCallbacks previous = callbacks;
        if (previous != null) {
            previous.onPlaybackEnded();
        }
        callbacks = rowCallbacks;
        if (player == null || paused) {
            player = new MediaPlayer();
            paused = false;
        }
        ContextHelper.runSafely(new MultiLambda(this, context, uri, 0));
    }

    /** Pauses the playing recording (PlayerLambda 2). */
    public final void pause() {
        ContextHelper.runSafely(new PlayerLambda(this, 2));
    }

    /** Goes on with a paused recording (PlayerLambda 3). */
    public final void resume() {
        ContextHelper.runSafely(new PlayerLambda(this, 3));
    }

    /** Seeks to percent (0 to 100) of the recording, or on its next start if none is prepared. */
    public final void seek(float percent) {
        ContextHelper.runSafely(new SeekLambda(percent, this));
    }
}
