package res;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * The app's fonts as DynamicTextView's layout preview loads them (ResourcesCompat.getFont).
 */
public final class FontResources {

    private FontResources() {
    }

    public static Typeface a(Context context, int fontRes) {
        // An unknown font id throws Resources.NotFoundException.
        return ResourcesCompat.getFont(context, fontRes);
    }
}
