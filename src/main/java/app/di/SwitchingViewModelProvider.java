/*
 * Creates the app's two view models on request: index 0 builds a ComposeViewModel, index 1 builds
 * a HistoryViewModel, and any other index throws AssertionError. Dependencies come from the
 * singleton component's pass-through providers, and each get makes a new view model.
 */
package app.di;

import app.chat.ChatGpt3Repository;
import app.chat.ChatInteractor;
import app.chat.ConfigHolder;
import app.chat.MessageQueryKt;
import app.chat.MessageRepository;

import app.core.AnalyticsTracker;

import app.navigation.Navigator;
import app.prefs.AppPrefs;
import app.prefs.SettingsPrefs;

import javax.inject.Provider;

import android.content.Context;

import com.galnobex.openai.chatgpt.feature.main.main.compose.ComposeViewModel;
import com.galnobex.openai.chatgpt.feature.main.main.history.HistoryViewModel;

/** Switching provider for ViewModel scope members. */
public final class SwitchingViewModelProvider implements Provider {
  public final SingletonComponent componentImpl;

  public final ViewModelComponent parent;

  public final int index;

  public SwitchingViewModelProvider(SingletonComponent componentImpl, ViewModelComponent parent,
      int index) {
    this.componentImpl = componentImpl;
    this.parent = parent;
    this.index = index;
  }

  @Override
  public final Object get() {
    switch (index) {
      case 0:
       {
        // When ViewModelComponent creates this provider, parent.componentImpl is the same
        // SingletonComponent as componentImpl. Each ComposeViewModel gets a new Navigator built
        // from the context, both preference stores and the analytics tracker.
        SingletonComponent parentComponent = parent.componentImpl;
        return new ComposeViewModel((ChatGpt3Repository) componentImpl.chatRepositoryProvider2.get(), (MessageRepository) componentImpl.historyStoreProvider2.get(), (MessageQueryKt) componentImpl.settingsRepositoryProvider2.get(), (ConfigHolder) componentImpl.historyRepositoryProvider2.get(), (ChatInteractor) componentImpl.messageRepositoryProvider2.get(), (AppConfig) componentImpl.networkRepositoryProvider.get(), new Navigator((Context) parentComponent.contextProvider.get(), (AppPrefs) parentComponent.preferencesProvider.get(), (SettingsPrefs) parentComponent.lsPreferencesProvider.get(), (AnalyticsTracker) parentComponent.analyticsTrackerProvider.get()), (AppPrefs) componentImpl.preferencesProvider.get());
      }

      case 1:
       {
        // Receives the same MessageRepository binding that ComposeViewModel gets.
        return new HistoryViewModel((MessageRepository) componentImpl.historyStoreProvider2.get());
      }

      default: throw new AssertionError(index);
    }
  }
}
