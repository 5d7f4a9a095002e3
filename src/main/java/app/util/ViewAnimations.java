package app.util;

import android.transition.TransitionManager;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function0;

/**
 * Layout animations of the screens.
 */
public final class ViewAnimations {

    private ViewAnimations() {
    }

    // Runs the change and animates the layout of root from its state before it to the one after.
    public static void animate(ViewGroup root, Function0<?> change) {
        TransitionManager.beginDelayedTransition(root);
        change.invoke();
    }
}
