/*
 * Gives callers one static call to Hilt's fragment view-model factory; the class holds no state
 * and cannot be instantiated.
 */
package app.util;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * View-model factory of the Hilt-style fragments: DefaultViewModelFactories.getFragmentFactory.
 */
public final class FragmentFactories {

    private FragmentFactories() {
    }

    /**
     * Both arguments pass through unchanged, and the result is whatever factory Hilt builds from
     * them.
     */
    public static ViewModelProvider.Factory wrap(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }
}
