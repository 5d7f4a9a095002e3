/*
 * Fills an ExploreFragment's fields. The prefs come from the singleton providers, while the
 * media-source sheet and the adapter are made new on each call.
 */
package app.explore

import app.di.FragmentComponent
import app.menu.MediaSourceSheetFragment
import app.prefs.AppPrefs
import app.prefs.SettingsPrefs

import dagger.hilt.android.internal.managers.FragmentComponentManager

/** Fills ExploreFragment's @Inject fields from its fragment component (Hilt's generated injector's work). */
object ExploreInjector {
    fun inject(fragment: ExploreFragment) {
        // The cast throws ClassCastException if the fragment's component is not a
        // FragmentComponent.
        val component = FragmentComponentManager(fragment).generatedComponent() as FragmentComponent
        val singleton = component.singletonComponent
        fragment.prefs = singleton.preferencesProvider.get() as AppPrefs
        fragment.lsPrefs = singleton.lsPreferencesProvider.get() as SettingsPrefs
        fragment.sheetMediaSource = MediaSourceSheetFragment()
        fragment.viewExploreAdapter = ExploreAdapter()
    }
}
