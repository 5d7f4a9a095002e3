package app.util;

import android.net.Uri;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import kotlin.jvm.functions.Function0;

/**
 * Layout animations of the screens.
 */
public final class ViewAnimations {
    private ViewAnimations() {
    }

    // Runs the change and animates the layout of root from its state before it to the one after.
    public static void animate(ViewGroup root, Function0<?> change) {
        // This must run before the change so the start state is captured; if it ran after, nothing
        // would animate.
        TransitionManager.beginDelayedTransition(root);
        change.invoke();
    }

    // The same, under the name the prompt tab calls it by.
    public static void animateOnClick(ViewGroup root, Function0<?> change) {
        animate(root, change);
    }

    // The same animated change under the name the chat screen calls it by.
    public static void animateThen(ViewGroup root, Function0<?> change) {
        animate(root, change);
    }

    // Runs the change once root is laid out (at once when it is).
    public static void animateWhenLaidOut(View root, Function0<?> change) {
        // Before layout, sizes are still zero, so the change waits for a later turn of the main
        // loop.
        if (root.isLaidOut()) {
            change.invoke();
        } else {
            root.post(change::invoke);
        }
    }

    // A list inside a list row: its touches go to the row's list, which does the scrolling.
    public static void bindNestedList(View row, RecyclerView list) {
        // With nested scrolling off, the inner list leaves scrolls to the outer one; row is not
        // read.
        list.setNestedScrollingEnabled(false);
    }

    // Shows the image at the uri.
    public static void loadImage(ImageView view, Uri uri) {
        // Glide ties the request to the view's lifecycle, and a newer load into the same view
        // replaces the earlier one.
        Glide.with(view).load(uri).into(view);
    }
}
