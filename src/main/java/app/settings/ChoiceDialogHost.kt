package app.settings

import app.prefs.AppPrefs

/**
 * A screen whose single-choice dialog (DeleteDialogClickListener, default type) stores the chosen
 * index in its prefs: the settings screen.
 */
interface ChoiceDialogHost {
    /**
     * The store the dialog writes the chosen index into.
     */
    val prefs: AppPrefs
}
