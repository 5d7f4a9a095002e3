package util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Text size of a size key (the widgets' text-size attribute): the key is the size in sp, and the
 * result is in pixels.
 */
public final class DimensionResolver {

    private DimensionResolver() {
    }

    // Null for -1 (attribute not set).
    public static Number resolve(Context context, int key) {
        // Key 0 passes and gives 0 px.
        if (key < 0) {
            return null;
        }
        // Scales by density and font scale: 14 sp at density 2, scale 1 gives 28.0 px, boxed as
        // Float.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, key, context.getResources().getDisplayMetrics());
    }

    public static Number resolveDimension(Context context, int key) {
        return resolve(context, key);
    }
}
