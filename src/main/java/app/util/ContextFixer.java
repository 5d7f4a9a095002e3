package app.util;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

/**
 * Hilt's getContext() fix flag of the fragments: FragmentGetContextFix.isFragmentGetContextFixDisabled.
 */
public final class ContextFixer {

    private ContextFixer() {
    }

    /**
     * Identical to ContextChecks.isHiltContext and ContextHelper.isGetContextFixDisabled.
     */
    public static boolean needsFix(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
