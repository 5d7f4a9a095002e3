/*
 * Static helpers for drawables, state arrays and tracing. overlayDrawable stacks two drawables in
 * a LayerDrawable and fits the second layer inside the first. tintDrawable applies a tint on a
 * mutated drawable. addCheckedState makes sure an int array holds the value 16842912.
 * isTraceEnabled asks the platform whether tracing is on; where that fails, it uses reflection and
 * caches the field value and method in two static fields that persist across calls.
 */
package app.util;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Trace;
import android.util.Log;
import android.view.Gravity;

import androidx.core.graphics.drawable.DrawableCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

public abstract class DrawableTraceUtils {
    /**
     * If either drawable is null, the other is returned, so two nulls give null. Otherwise the
     * first argument becomes layer 0 and the second becomes layer 1. LayerDrawable draws layers in
     * array order, so the second argument is painted over the first and centered.
     */
    public static Drawable overlayDrawable(Drawable topDrawable, Drawable bottomDrawable) {
        if (topDrawable == null) {
            return bottomDrawable;
        } else if (bottomDrawable == null) {
            return topDrawable;
        } else {
            LayerDrawable layers = new LayerDrawable(new Drawable[] { topDrawable, bottomDrawable });
            int width, height;

            // An intrinsic size of -1 means the second drawable has no intrinsic size. In that
            // case its layer takes the first drawable's intrinsic size.
            if ((bottomDrawable.getIntrinsicWidth() != -1)
                    && (bottomDrawable.getIntrinsicHeight() != -1))
            {
                // If the second drawable fits inside the first in both dimensions, it keeps its
                // own size. Otherwise it is scaled to fit and keeps its aspect ratio.
                if (bottomDrawable.getIntrinsicWidth() <= topDrawable.getIntrinsicWidth()
                        && bottomDrawable.getIntrinsicHeight() <= topDrawable.getIntrinsicHeight())
                {
                    width = bottomDrawable.getIntrinsicWidth();
                    height = bottomDrawable.getIntrinsicHeight();
                } else {
                    float bottomRatio = (float) bottomDrawable.getIntrinsicWidth() / (float) bottomDrawable.getIntrinsicHeight();
                    float topRatio = (float) topDrawable.getIntrinsicWidth() / (float) topDrawable.getIntrinsicHeight();

                    // An equal or wider ratio is limited by width, and a narrower one by height.
                    // Example: a 200x100 second drawable with a 100x100 first gives ratios 2 and
                    // 1, so width 100 and height 50. A 50x200 second drawable gives ratio 0.25, so
                    // height 100 and width 25. The int cast truncates.
                    if (bottomRatio >= topRatio) {
                        width = topDrawable.getIntrinsicWidth();
                        height = (int) ((float) width / bottomRatio);
                    } else {
                        height = topDrawable.getIntrinsicHeight();
                        width = (int) ((float) height * bottomRatio);
                    }
                }
            } else {
                width = topDrawable.getIntrinsicWidth();
                height = topDrawable.getIntrinsicHeight();
            }

            layers.setLayerSize(1, width, height);
            layers.setLayerGravity(1, Gravity.CENTER);
            return layers;
        }
    }

    /**
     * When tint is null, the drawable comes back untouched and mode is ignored. With a tint,
     * mutate() runs first, so the tint is not shared with drawables built from the same constant
     * state. The result of mutate() is what gets returned.
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList tint, PorterDuff.Mode mode) {
        if (drawable == null) {
            return null;
        } else {
            if (tint != null) {
                drawable = drawable.mutate();
                DrawableCompat.setTintList(drawable, tint);
                if (mode != null) {
                    DrawableCompat.setTintMode(drawable, mode);
                }
            }

            return drawable;
        }
    }

    /**
     * Scans left to right and stops at the first entry that equals 16842912 or 0. A match returns
     * the input array itself. A 0 slot is overwritten in a copy. If neither is found, the value is
     * appended to a copy one element longer. Entries after the first 0 are never checked. Example:
     * {7, 0, 0} gives {7, 16842912, 0}, and {7, 9} gives {7, 9, 16842912}.
     */
    public static int[] addCheckedState(int[] states) {
        for(int index = 0; index < states.length; ++index) {
            int state = states[index];
            if (state == 16842912) {
                return states;
            }

            if (state == 0) {
                int[] newStates = (int[])states.clone();
                newStates[index] = 16842912;
                return newStates;
            }
        }

        int[] result = Arrays.copyOf(states, states.length + 1);
        result[states.length] = 16842912;
        return result;
    }

    /**
     * Holds Trace.TRACE_TAG_APP once the reflective path has read it, and 0 before that.
     */
    public static long traceTagApp;
    /**
     * While this is null, each call to isTraceEnabled tries Trace.isEnabled first.
     */
    public static Method isTagEnabledMethod;

    public static boolean isTraceEnabled() {
        boolean isTagEnabled;

        // On platforms without Trace.isEnabled, the linkage error is swallowed and the reflective
        // path below runs.
        try {
            if (isTagEnabledMethod == null) {
                return Trace.isEnabled();
            }
        } catch (NoSuchMethodError | NoClassDefFoundError ignored) {}

        // The field and method are looked up once and then reused. Lookup or access failures are
        // logged at verbose level and yield false. They leave the method unset, so the lookup is
        // retried on the next call.
        try {
            if (isTagEnabledMethod == null) {
                traceTagApp = Trace.class.getField("TRACE_TAG_APP").getLong(null);
                Method getTagEnabled = Trace.class.getMethod("isTagEnabled", new Class[]{long.class});
                isTagEnabledMethod = getTagEnabled;
            }

            isTagEnabled = (Boolean) isTagEnabledMethod.invoke(null, traceTagApp);
        } catch (Exception e) {
            // An exception thrown inside isTagEnabled itself is rethrown, not turned into false.
            // Runtime exceptions are rethrown as they are, and anything else is wrapped in
            // RuntimeException.
            if (e instanceof InvocationTargetException) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException)cause;
                }

                throw new RuntimeException(cause);
            }

            Log.v("Trace", "Unable to call isTagEnabled via reflection", e);
            isTagEnabled = false;
        }

        return isTagEnabled;
    }
}
