package util;

import android.content.Context;

/**
 * Layout-preview colour of a theme colour key; see ColorResolver.
 */
public final class PreviewColors {

    private PreviewColors() {
    }

    /**
     * Null for keys outside the palette, as ColorResolver gives.
     */
    public static Number resolve(Context context, int key) {
        return ColorResolver.resolve(context, key);
    }
}
