package app.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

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
}
