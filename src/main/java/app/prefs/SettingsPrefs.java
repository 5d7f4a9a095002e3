package app.prefs;

import android.content.Context;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

/**
 * The user's display settings, stored in the "LsPrefs" file.
 */
public final class SettingsPrefs {
    public final Context context;
    public final RxSharedPreferences preferences;

    /**
     * Theme index: 1 light, 0 dark, any other value follows the system. ColorManager builds its
     * colours from it.
     */
    public final Preference<Integer> store;

    /** The same theme index, read to pick light or dark system bar icons (1 = light theme). */
    public final Preference<Integer> themeMode;

    /** The same theme index; the main screen re-applies the colours when it changes. */
    public final Preference<Integer> settings;

    /**
     * The same theme index, as the settings' dark-mode switch writes it (0 = dark, switch on; 1 =
     * light, switch off).
     */
    public final Preference<Integer> mode;

    /** The same theme index; the settings screen rebuilds the colours when it changes. */
    public final Preference<Integer> theme;

    /** The same theme index, read when the colours are rebuilt. */
    public final Preference<Integer> themePref;

    /** The same theme index; the chat screen's lists redraw when it changes. */
    public final Preference<Integer> composeMode;

    /** Language code of the interface, e.g. "en". */
    public final Preference<String> language;

    /** The same language code, given to the speech recognizer. */
    public final Preference<String> languagePreference;

    /**
     * The context is kept for ColorManager, which builds colours from it and these settings.
     */
    public SettingsPrefs(Context context, RxSharedPreferences preferences) {
        this.context = context;
        this.preferences = preferences;
        // All seven theme names share this one Preference on "theme", so a write through mode
        // reaches every observer of the others; the default 1 is light.
        this.store = preferences.getInteger("theme", 1);
        this.themeMode = store;
        this.settings = store;
        this.mode = store;
        this.theme = store;
        this.themePref = store;
        this.composeMode = store;
        // Default "en"; languagePreference is the same Preference object.
        this.language = preferences.getString("language", "en");
        this.languagePreference = language;
    }
}
