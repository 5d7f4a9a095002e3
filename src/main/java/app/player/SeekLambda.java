/*
 * Turns a percentage into a millisecond position. It either seeks the live player or stores the
 * position in pendingSeekMs for PlayerLambda 3 to apply on the next start.
 */
package app.player;

import android.media.MediaPlayer;

import app.util.ContextHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SeekLambda extends Lambda implements Function0 {
    public final float fraction;
    public final PlaybackController player;

    public SeekLambda(float f, PlaybackController h) {
        super(0);
        this.fraction = f;
        this.player = h;
    }

    @Override
    public final Object invoke() {
        // fraction 25 with an 8000 ms duration gives 0.25 * 8000 = 2000 ms; with no duration, the
        // position is 0.
        float percent = fraction / 100;
        PlaybackController h = player;
        h.getClass();

        // длительность
        Integer duration = (Integer) ContextHelper.runSafely(new PlayerLambda(h, 1));

        // целевая позиция
        int position = (int) (percent * (duration != null ? duration.intValue() : 0));

        MediaPlayer p = h.player;
        Unit result = Unit.INSTANCE;

        // если плеера нет или он освобождён — отложим сик
        if (p != null && !h.paused) {
            // An immediate seek drops any deferred one.
            h.pendingSeekMs = -1;
            p.seekTo(position);
        } else {
            h.pendingSeekMs = position;
        }
        return result;
    }
}
