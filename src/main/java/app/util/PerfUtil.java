/*
 * Formatting helpers: a timing line written through U7.d_2.i, a nanosecond duration shown in a
 * fixed six-character column, and the bounding rectangle of a flat array of points.
 */
package app.util;

import android.graphics.RectF;

import java.util.Arrays;

import y0.ReflectUtil;

public abstract class PerfUtil {

    public static final void logTiming(U7.a_2 task, U7.c_2 queue, String message) {
        // Line layout: queue.b, the message left-aligned in 22 characters, a colon, then task.a.
        U7.d_2.i.fine(queue.b + " " + String.format("%-22s", Arrays.copyOf(new Object[]{message}, 1)) + ": " + task.a);
    }

    // Rounds a nanosecond value to s, ms or \u00b5s and pads it to six characters.
    public static final String formatDuration(long value) {
        StringBuilder sb;
        String unit = " \u00b5s";
        // Negative values subtract before dividing so they round away from zero like positive
        // ones. Thresholds sit at 999.5 of the smaller unit, so a value that would round to 1000
        // moves up a unit. Example: 999,499 gives 999 µs, 999,500 gives 1 ms and 1,234,567 gives 1
        // ms.
        if (value <= -999500000) {
            sb = new StringBuilder();
            value = (value - 500000000) / 1000000000;
            unit = " s ";
        } else if (value <= -999500) {
            sb = new StringBuilder();
            value = (value - 500000) / 1000000;
            unit = " ms";
        } else if (value <= 0) {
            sb = new StringBuilder();
            // Zero lands here: (0 - 500) / 1000 truncates to 0, giving 0 µs.
            value = (value - 500) / 1000;
        } else if (value < 999500) {
            sb = new StringBuilder();
            value = (value + 500) / 1000;
        } else if (value < 999500000) {
            sb = new StringBuilder();
            value = (value + 500000) / 1000000;
            unit = " ms";
        } else {
            sb = new StringBuilder();
            value = (value + 500000000) / 1000000000;
            unit = " s ";
        }
        String text = ReflectUtil.appendAndBuild(sb, value, unit);
        return String.format("%6s", Arrays.copyOf(new Object[]{text}, 1));
    }

    // Points come as x, y pairs, each rounded to one decimal.
    public static RectF boundingRect(float[] points) {
        // Inverted infinite bounds let the first point set every edge, and an odd trailing element
        // is ignored. Example: {1.04, 2, 0.3, 5} gives left 0.3, top 2, right 1 and bottom 5.
        RectF rectF = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 1; i < points.length; i += 2) {
            float x = Math.round(points[i - 1] * 10.0f) / 10.0f;
            float y = Math.round(points[i] * 10.0f) / 10.0f;
            float left = rectF.left;
            if (x < left) {
                left = x;
            }
            rectF.left = left;
            float top = rectF.top;
            if (y < top) {
                top = y;
            }
            rectF.top = top;
            float right = rectF.right;
            if (!(x > right)) {
                x = right;
            }
            rectF.right = x;
            float bottom = rectF.bottom;
            if (!(y > bottom)) {
                y = bottom;
            }
            rectF.bottom = y;
        }
        // With no points, sort swaps the infinities, so the result spans from negative to positive
        // infinity on both axes.
        rectF.sort();
        return rectF;
    }
}
