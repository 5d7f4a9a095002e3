/*
 * Root of the app's dependency graph: it holds the AppModule and the application and creates one
 * provider per binding, each keyed by an id that matches a case of SwitchingProvider.get. Those
 * cases read this object's provider fields only inside get, so providers may refer to each other
 * in any order, but no value may be requested before the constructor returns. A second set of
 * fields re-exposes the same provider objects under other names and typed views. Activity-retained
 * component builders are created from here and receive this object.
 */
package app.di;

import app.module.AppModule;
import app.util.ApplicationHolder;

import app.chat.MessageQueryKt;
import app.core.TextToSpeechManager;
import app.player.PlaybackController;
import app.prefs.AppPrefs;
import app.prefs.SettingsPrefs;
import app.theme.ColorManager;

import dagger.hilt.internal.GeneratedComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import java.util.Collections;
import java.util.Set;
import javax.inject.Provider;

public final class SingletonComponent implements AppComponent,
    HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
  /**
   * The provider cases touch the module only through getClass, which throws NullPointerException
   * if it is null.
   */
  public final AppModule module;

  /**
   * Source of the application object that case 1 returns; a null application there ends in
   * NullPointerException.
   */
  public final ApplicationHolder parentHolder;

  public final SingletonComponent singletonComponent = this;

  /**
   * Id 1: every Context request in the graph resolves through this provider, which yields the
   * application.
   */
  public final Provider<android.content.Context> contextProvider;

  /**
   * Id 2: AppPrefs over the SharedPreferences file named Preferences.
   */
  public final Provider preferencesProvider;

  public final Provider networkRepositoryProvider;

  /**
   * Id 3: SettingsPrefs over the LsPrefs file.
   */
  public final Provider lsPreferencesProvider;

  /**
   * Id 4: ColorManager, built from the context and the SettingsPrefs of id 3.
   */
  public final Provider colorManagerProvider;

  public final Provider networkInterceptorProvider;

  /**
   * Id 7: the Retrofit OpenAiApi, whose HTTP client uses the interceptor from id 8.
   */
  public final Provider openAiApiProvider;

  public final Provider firebaseAnalyticsProvider;

  /**
   * Id 10 builds the AnalyticsTracker from the FirebaseAnalytics of id 11. Id 9, in
   * analyticsTrackerProvider, hands on that result, and it is the one the other cases read.
   */
  public final Provider analyticsManagerProvider;

  public final Provider analyticsTrackerProvider;

  /**
   * Every provider/provider2 pair below follows one pattern: the first field builds the object,
   * and the second returns the first one's result after a null check. Here ids 6 and 5 yield
   * ChatGpt3Repository.
   */
  public final Provider chatRepositoryProvider;

  public final Provider chatRepositoryProvider2;

  public final Provider settingsRepositoryProvider;

  public final Provider settingsRepositoryProvider2;

  public final Provider historyRepositoryProvider;

  public final Provider historyRepositoryProvider2;

  public final Provider billingManagerProvider;

  public final Provider billingManagerProvider2;

  /**
   * Ids 19 and 18 produce a TextToSpeechManager built from both preference stores.
   */
  public final Provider subscriptionManagerProvider;

  public final Provider subscriptionManagerProvider2;

  /**
   * Id 20: PlaybackController, which has no dependencies.
   */
  public final Provider userSessionProvider;

  public final Provider historyStoreProvider;

  public final Provider historyStoreProvider2;

  public final Provider promptManagerProvider;

  public final Provider promptManagerProvider2;

  /**
   * Id 25: FontLoader, built from the context.
   */
  public final Provider fileStoreProvider;

  public final Provider messageRepositoryProvider;

  public final Provider messageRepositoryProvider2;

  // The same providers under the names that their callers use.
  public final Provider storage;

  public final Provider lsPreferences;

  /**
   * Typed aliases share the provider object with their source field, so both names yield whatever
   * that one provider yields; this field and lsPreferences are lsPreferencesProvider.
   */
  public final Provider<SettingsPrefs> settingsPrefsProvider;

  public final Provider preferencesStore;

  public final Provider<AppPrefs> appPrefsProvider;

  public final Provider networkRepository;

  public final Provider<AppConfig> appConfigProvider;

  public final Provider analyticsTracker;

  public final Provider billingManagerRef;

  public final Provider subscriptionManagerRef;

  /**
   * Holds subscriptionManagerProvider2, whose id 18 returns the TextToSpeechManager of id 19.
   */
  public final Provider<TextToSpeechManager> textToSpeechProvider;

  public final Provider promptManagerRef;

  public final Provider favouritePromptManagerProvider;

  public final Provider fileStore;

  public final Provider fontLoaderProvider;

  /**
   * playbackProvider is userSessionProvider (id 20), and messageQueryProvider is
   * settingsRepositoryProvider2 (id 12).
   */
  public final Provider<PlaybackController> playbackProvider;

  public final Provider<MessageQueryKt> messageQueryProvider;

  /**
   * Holds colorManagerProvider, so this field and storage both yield the ColorManager of id 4.
   */
  public final Provider<ColorManager> imageRequestsProvider;

  public SingletonComponent(AppModule module, ApplicationHolder parentHolder) {
    this.module = module;
    this.parentHolder = parentHolder;
    // this is handed out before the remaining fields are set. That works only because the cases
    // read those fields later, when get runs.
    this.contextProvider = ProviderFactory.create(this, 1);
    this.preferencesProvider = ProviderFactory.create(this, 2);
    // Case 0 builds AppConfig, not a network repository; the field name does not match
    // the type it serves.
    this.networkRepositoryProvider = ProviderFactory.create(this, 0);
    this.lsPreferencesProvider = ProviderFactory.create(this, 3);
    this.colorManagerProvider = ProviderFactory.create(this, 4);
    this.networkInterceptorProvider = ProviderFactory.create(this, 8);
    this.openAiApiProvider = ProviderFactory.create(this, 7);
    this.firebaseAnalyticsProvider = ProviderFactory.create(this, 11);
    this.analyticsManagerProvider = ProviderFactory.create(this, 10);
    this.analyticsTrackerProvider = ProviderFactory.create(this, 9);
    this.chatRepositoryProvider = ProviderFactory.create(this, 6);
    this.chatRepositoryProvider2 = ProviderFactory.create(this, 5);
    this.settingsRepositoryProvider = ProviderFactory.create(this, 13);
    this.settingsRepositoryProvider2 = ProviderFactory.create(this, 12);
    this.historyRepositoryProvider = ProviderFactory.create(this, 15);
    this.historyRepositoryProvider2 = ProviderFactory.create(this, 14);
    this.billingManagerProvider = ProviderFactory.create(this, 17);
    this.billingManagerProvider2 = ProviderFactory.create(this, 16);
    this.subscriptionManagerProvider = ProviderFactory.create(this, 19);
    this.subscriptionManagerProvider2 = ProviderFactory.create(this, 18);
    this.userSessionProvider = ProviderFactory.create(this, 20);
    this.historyStoreProvider = ProviderFactory.create(this, 22);
    this.historyStoreProvider2 = ProviderFactory.create(this, 21);
    this.promptManagerProvider = ProviderFactory.create(this, 24);
    this.promptManagerProvider2 = ProviderFactory.create(this, 23);
    this.fileStoreProvider = ProviderFactory.create(this, 25);
    this.messageRepositoryProvider = ProviderFactory.create(this, 27);
    this.messageRepositoryProvider2 = ProviderFactory.create(this, 26);
    // Aliases are assigned after the fields they copy; reading a source field before its
    // assignment would copy null.
    this.storage = colorManagerProvider;
    this.lsPreferences = lsPreferencesProvider;
    this.settingsPrefsProvider = lsPreferencesProvider;
    this.preferencesStore = preferencesProvider;
    this.appPrefsProvider = preferencesProvider;
    this.networkRepository = networkRepositoryProvider;
    this.appConfigProvider = networkRepositoryProvider;
    this.analyticsTracker = analyticsTrackerProvider;
    this.billingManagerRef = billingManagerProvider2;
    this.subscriptionManagerRef = subscriptionManagerProvider2;
    this.textToSpeechProvider = subscriptionManagerProvider2;
    this.promptManagerRef = promptManagerProvider2;
    this.favouritePromptManagerProvider = promptManagerProvider2;
    this.fileStore = fileStoreProvider;
    this.fontLoaderProvider = fileStoreProvider;
    this.playbackProvider = userSessionProvider;
    this.messageQueryProvider = settingsRepositoryProvider2;
    this.imageRequestsProvider = colorManagerProvider;
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call makes a new builder tied to this component.
    return new RetainedComponent.Builder(this);
  }

  /** No module disables Hilt's fragment getContext() fix, so the set is empty. */
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return Collections.emptySet();
  }
}
