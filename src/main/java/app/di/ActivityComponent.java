/*
 * Holds the singleton component, the retained component and one activity, and builds objects that
 * need that activity from the singleton component's providers. Every call to createStatusHandler,
 * navigator or createReviewManager returns a new instance rather than a cached one. The builders
 * it hands out pass the components on: the fragment builder gets both the singleton component and
 * this component, while the view builder gets only the singleton component. Builder is made with
 * the two components first, then activity must be set before build, since build uses whatever
 * activity was stored, null included.
 */
package app.di;

import android.app.Activity;

import app.chat.ChatGpt3Repository;
import app.chat.ConfigHolder;
import app.chat.MessageQueryKt;
import app.core.AnalyticsTracker;
import app.feature.ComposeInjector;
import app.iap.IapInjector;
import app.navigation.Navigator;
import app.prefs.AppPrefs;
import app.prefs.SettingsPrefs;
import app.search2.SearchInjector;

import crop.CropInjector;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import mainscreen.MainInjector;

import ocr.OcrInjector;

import splash.SplashInjector;

import topic.sync.TopicObservable;

/**
 * Component of one activity. ActivityInjector reads the singleton bindings through it; it builds the
 * components of the activity's fragments and views.
 */
public final class ActivityComponent implements dagger.hilt.android.components.ActivityComponent,
    ComposeInjector, CropInjector, IapInjector, MainInjector, OcrInjector, SearchInjector,
    SplashInjector, FragmentComponentManager.FragmentComponentBuilderEntryPoint,
    ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
  public final SingletonComponent singletonComponent;

  public final RetainedComponent retainedComponent;

  public final Activity activity;

  public ActivityComponent(SingletonComponent singletonComponent,
      RetainedComponent retainedComponent, Activity activity) {
    this.singletonComponent = singletonComponent;
    this.retainedComponent = retainedComponent;
    this.activity = activity;
  }

  /**
   * Use case that cancels the calls still running and marks the conversations left loading as
   * failed (TopicObservable kind 1).
   */
  public TopicObservable createStatusHandler() {
    // The three repository-like arguments come from different singleton providers and are cast to
    // the types the TopicObservable constructor takes, so each provider must yield an object of
    // that type.
    return new TopicObservable((ChatGpt3Repository) singletonComponent.chatRepositoryProvider2.get(),
        (MessageQueryKt) singletonComponent.settingsRepositoryProvider2.get(),
        (ConfigHolder) singletonComponent.historyRepositoryProvider2.get());
  }

  /** The screens' navigator: intents and shares started from the activity (system settings, rating, support mail). */
  public Navigator navigator() {
    // Reads preferencesProvider, lsPreferencesProvider and analyticsTrackerProvider;
    // createReviewManager builds the same type from other provider fields of the singleton
    // component.
    return new Navigator(activity, (AppPrefs) singletonComponent.preferencesProvider.get(),
        (SettingsPrefs) singletonComponent.lsPreferencesProvider.get(),
        (AnalyticsTracker) singletonComponent.analyticsTrackerProvider.get());
  }

  /** Activity-scoped helper of the purchase screen (its reviewManager). */
  public Navigator createReviewManager() {
    // Uses the preferencesStore, lsPreferences and analyticsTracker providers, not the three
    // navigator reads, so the two Navigators are built from separate provider fields.
    return new Navigator(activity, (AppPrefs) singletonComponent.preferencesStore.get(),
        (SettingsPrefs) singletonComponent.lsPreferences.get(),
        (AnalyticsTracker) singletonComponent.analyticsTracker.get());
  }

  @Override
  public FragmentComponentBuilder fragmentComponentBuilder() {
    // Passing this lets each fragment component built here reach the activity and its bindings as
    // well as the singletons.
    return new FragmentComponent.Builder(singletonComponent, this);
  }

  @Override
  public ViewComponentBuilder viewComponentBuilder() {
    // Only the singleton component is passed, so nothing from this activity component reaches the
    // view builder.
    return new ServiceComponent.Builder(singletonComponent);
  }

  /** Builder that ActivityComponentManager calls through the retained component. */
  public static final class Builder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
    public final SingletonComponent singletonComponent;

    public final RetainedComponent retainedComponent;

    public Activity activity;

    public Builder(SingletonComponent singletonComponent, RetainedComponent retainedComponent) {
      this.singletonComponent = singletonComponent;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public Builder activity(Activity activity) {
      // Stores the activity and returns the same builder so build can be chained; calling it again
      // replaces the earlier activity.
      this.activity = activity;
      return this;
    }

    @Override
    public dagger.hilt.android.components.ActivityComponent build() {
      // Each build creates a fresh component holding the builder's current activity.
      return new ActivityComponent(singletonComponent, retainedComponent, activity);
    }
  }
}
