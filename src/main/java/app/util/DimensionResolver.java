package app.util;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * View-model factory of the Hilt-style fragments: DefaultViewModelFactories.getFragmentFactory.
 */
public final class DimensionResolver {

    private DimensionResolver() {
    }

    /**
     * Returns Hilt's fragment view-model factory built with delegateFactory, the same as
     * FragmentFactories.wrap.
     */
    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegateFactory) {
        return DefaultViewModelFactories.getFragmentFactory(fragment, delegateFactory);
    }

    // The size of a widget's text-size key, under the name DynamicTextView uses (util.DimensionResolver).
    public static Number resolveSize(android.content.Context context, int key) {
        // Returns a Number, not a float. Callers must unbox it.
        return util.DimensionResolver.resolve(context, key);
    }
}
