package app.util;

import android.content.Context;

/**
 * Theme colours of the widgets' colour keys, under the name DynamicTextView uses (util.ColorResolver).
 */
public final class ColorResolver {

    private ColorResolver() {
    }

    /**
     * Gives a Number, as util.ColorResolver does. Callers must unbox it to an int colour.
     */
    public static Number resolveColor(Context context, int key) {
        return util.ColorResolver.resolveColor(context, key);
    }
}
