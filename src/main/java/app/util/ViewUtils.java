package app.util;

import android.content.res.ColorStateList;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * View helpers used by the widgets, adapters and screens. The click helpers set a plain
 * View.OnClickListener that hands the clicked view to the callback (setDebouncedClick one that
 * ignores quick repeated taps); their last argument is the default-arguments mask of the Kotlin
 * helper they were compiled from and is not read.
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void setClickListener(View view, Function1<? super View, ?> onClick, int mask) {
        // The callback's return value is dropped, and mask is not read.
        view.setOnClickListener(onClick::invoke);
    }

    public static void setOnClick(View view, Function1<? super View, ?> onClick, int mask) {
        setClickListener(view, onClick, mask);
    }

    public static void setClickAction(View view, Function1<? super View, ?> onClick, int mask) {
        setClickListener(view, onClick, mask);
    }

    /** Taps within this many milliseconds of the last one that ran are ignored by setDebouncedClick. */
    public static final long DEBOUNCE_MS = 500L;

    /** Like setClickListener, but a second tap within DEBOUNCE_MS of the one that ran is ignored. */
    public static void setDebouncedClick(View view, Function1<? super View, ?> onClick, int mask) {
        // Starting at -DEBOUNCE_MS lets the first tap run even just after boot: at 100 ms, 100 -
        // (-500) = 600, which is at least 500.
        long[] last = {-DEBOUNCE_MS};
        // Each call holds its own last value, so the window is per listener and starts afresh when
        // the listener is set again.
        view.setOnClickListener(clicked -> {
            long now = SystemClock.elapsedRealtime();
            // Ignored taps leave last unchanged: of taps at 0, 300 and 600 ms, the first and third
            // run.
            if (now - last[0] >= DEBOUNCE_MS) {
                last[0] = now;
                onClick.invoke(clicked);
            }
        });
    }

    public static void clicks(View view, Function1<? super View, ?> onClick, int mask) {
        setClickListener(view, onClick, mask);
    }

    public static void setBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    public static void applyBackgroundColor(View view, int color) {
        view.setBackgroundColor(color);
    }

    /**
     * This tints the existing background drawable, whereas setBackgroundColor replaces it.
     */
    public static void setBackgroundTint(View view, int color) {
        view.setBackgroundTintList(ColorStateList.valueOf(color));
    }

    /**
     * This tints the image, and the view's background is left as it is.
     */
    public static void setTint(ImageView view, int color) {
        view.setImageTintList(ColorStateList.valueOf(color));
    }

    public static void setTextColor(TextView view, int color) {
        view.setTextColor(color);
    }
}
