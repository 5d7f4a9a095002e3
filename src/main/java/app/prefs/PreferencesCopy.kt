package app.prefs

import java.util.Collections

class PreferencesCopy(
    private val transform: suspend (PreferencesState) -> Unit,
) {
    suspend operator fun invoke(prefs: PreferencesState): PreferencesState {
        // The transform works on a mutable copy, the given preferences stay untouched.
        val copy = PreferencesState(
            Collections.unmodifiableMap(prefs.preferencesMap).toMutableMap(),
            false,
        )
        // The copy is created unfrozen and is returned unfrozen after the transform.
        transform(copy)
        return copy
    }
}
