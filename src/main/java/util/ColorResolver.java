package util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * Colour of a theme colour key (the widgets' colour attributes) without a ColorManager, for the
 * layout preview: the light theme's colour. Keys follow Theme's palette order.
 */
public final class ColorResolver {

    // Light colours in palette order: primary, accent, text, surface, background, divider, hover,
    // pressed, disabled, highlight, error, warning, success.
    private static final int[] LIGHT_COLORS = {2131100433, 2131099677, 2131099694, 2131100400, 2131100413,
            2131100425, 2131100393, 2131100395, 2131100397, 2131100427, 2131100429, 2131100431, 2131099766};

    private ColorResolver() {
    }

    // Null for -1 (attribute not set) and any other key outside the palette.
    public static Number resolve(Context context, int key) {
        // 13 colours, so keys 0 to 12; key 13 returns null rather than throwing.
        if (key < 0 || key >= LIGHT_COLORS.length) {
            return null;
        }
        // Boxed as Integer; an id the resources lack throws.
        return ContextCompat.getColor(context, LIGHT_COLORS[key]);
    }

    public static Number resolveColor(Context context, int key) {
        return resolve(context, key);
    }
}
