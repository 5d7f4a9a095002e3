package app.prompt

import app.chat2.PromptTemplate
import app.prefs.AppPrefs
import app.prefs.SettingsPrefs
import app.theme.ColorManager
import com.f2prateek.rx.preferences2.Preference
import io.reactivex.Observable

// The preferences and prompt members under the names the prompt tab reads.

/** The stored favourite prompts (a JSON list of PromptTemplate ordinals). */
internal val AppPrefs.favourites: Preference<String>
    get() = favouritePrompts

/** The two purchase flags; the premium card hides while the user has upgraded. */
internal val AppPrefs.sortOrderMutableFlow: Preference<Boolean>
    get() = isUpgraded

/**
 * The artwork purchase flag, returned as the Preference itself so its changes can be observed.
 */
internal val AppPrefs.enabledMutableFlow: Preference<Boolean>
    get() = isUpgradedArtwork

/**
 * The same flag as isUpgraded, read once at call time.
 */
internal fun AppPrefs.isSubscribed(): Boolean = isPremium()

/** The preference's values: the current one, then each change. */
internal fun <T : Any> Preference<T>.changesFlow(): Observable<T> = asObservable()

/** The primary colour of the theme the settings hold, again whenever the theme changes. */
internal class ThemeColor(private val prefs: SettingsPrefs) {
    fun changesFlow(): Observable<Int> =
        prefs.store.asObservable().map { ColorManager(prefs.context, prefs).theme.getPrimaryColor() }
}

internal val SettingsPrefs.themeColor: ThemeColor
    get() = ThemeColor(this)

/** A template's id in the chat's extras: its ordinal. */
internal val PromptTemplate.idPrompt: Int
    get() = ordinal
