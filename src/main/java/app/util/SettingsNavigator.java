package app.util;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Shows the screens' sheets.
 */
public final class SettingsNavigator {

    private SettingsNavigator() {
    }

    // Shows the sheet over the fragment, unless it is shown already.
    public static void show(DialogFragment sheet, Fragment fragment) {
        // Showing a sheet that is already added would add the same fragment twice.
        if (!sheet.isAdded()) {
            // The child manager ties the sheet to this fragment's lifecycle, and the null tag
            // leaves it unfindable by tag.
            sheet.show(fragment.getChildFragmentManager(), null);
        }
    }
}
