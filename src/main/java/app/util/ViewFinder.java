package app.util;

import android.content.res.Resources;
import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * View lookups of the generated binding inflaters. Each finder is ViewBindings.findChildViewById
 * under the name its callers use.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    /**
     * Every finder returns null when no descendant of rootView has the id, and the cast to T is
     * unchecked.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findChildView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    // True when the resources are laid out right to left.
    public static boolean isRtl(Resources resources) {
        // This uses the configuration's direction, not a view's own layoutDirection.
        return resources.getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }
}
