package app.util;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

/**
 * Shows a sheet over a fragment (SettingsNavigator.show) under the name the chat screen calls it by.
 */
public final class SheetUtil {
    private SheetUtil() {
    }

    /**
     * As in SettingsNavigator.show, a sheet that is already added is not shown again.
     */
    public static void showSheet(DialogFragment sheet, Fragment fragment) {
        SettingsNavigator.show(sheet, fragment);
    }
}
