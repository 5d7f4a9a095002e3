package app.util;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Fragment transactions of the screens.
 */
public final class FragmentHelper {

    private FragmentHelper() {
    }

    // Shows the fragment in the container view, in place of what it held.
    public static void attach(FragmentActivity activity, View container, Fragment fragment) {
        // container must have an id. commit is asynchronous, so the fragment attaches later.
        // Committing after the activity saved its state throws.
        activity.getSupportFragmentManager().beginTransaction().replace(container.getId(), fragment).commit();
    }
}
