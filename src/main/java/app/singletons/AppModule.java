package app.singletons;

import app.core.FavouritePromptManager;
import app.di.SingletonComponent;
import app.prefs.AppPrefs;
import app.prefs.SettingsPrefs;
import app.theme.ColorManager;

import javax.inject.Provider;

/**
 * The singleton component's providers that the prompt tab reads, typed by what they serve.
 */
public final class AppModule {
    public final Provider<ColorManager> storage;
    public final Provider<FavouritePromptManager> promptManagerRef;
    public final Provider<AppPrefs> preferencesStore;
    public final Provider<SettingsPrefs> lsPreferences;

    // The same providers under the names the search fragment reads.
    public final Provider<AppPrefs> appPrefsProvider;
    public final Provider<FavouritePromptManager> favouritePromptManagerProvider;

    /**
     * This keeps the component's Provider objects themselves. Nothing is resolved here; a value is
     * only obtained when get is called.
     */
    public AppModule(SingletonComponent component) {
        this.storage = component.storage;
        this.promptManagerRef = component.promptManagerRef;
        this.preferencesStore = component.preferencesStore;
        this.lsPreferences = component.lsPreferences;
        // This comes from its own component field, not from preferencesStore, though both serve
        // AppPrefs.
        this.appPrefsProvider = component.appPrefsProvider;
        this.favouritePromptManagerProvider = component.favouritePromptManagerProvider;
    }
}
