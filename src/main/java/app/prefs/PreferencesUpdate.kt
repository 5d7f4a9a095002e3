package app.prefs

class PreferencesUpdate(
    private val transform: suspend (PreferencesState) -> PreferencesState,
) {
    suspend operator fun invoke(prefs: PreferencesState): PreferencesState {
        // Freezing comes after the transform, so the transform itself can still edit.
        val updated = transform(prefs)
        // The returned preferences can no longer be changed.
        updated.frozen.set(true)
        return updated
    }
}
