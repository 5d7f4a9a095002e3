/*
 * Per-fragment injector: FragmentComponent.Builder receives the singleton and activity components
 * and the fragment, and each inject method then fills that fragment's fields, mostly from the
 * providers of the singleton component kept by FragmentComponentImpl. Adapters, sheets and helpers
 * are built new on each inject call, while prefs, repositories and the color manager come from the
 * singleton providers. The activity, the navigator and the retained component come from the
 * activity component. The retained component also backs the view-model factories. The Builder's
 * fragment() has to be called before build(), because build() passes on whatever fragment it holds
 * at that moment.
 */
package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.chat.compose.ComposeFragmentInjector;
import app.menu.ChatOptionsFragmentEntryPoint;
import app.menu.LanguageAdapter;
import app.menu.LanguageSheetFragment;
import app.menu.LanguageSheetInjector;
import app.menu.MediaSourceSheetComponent;
import app.menu.RewardSheetEntryPoint;
import app.menu.SheetComponent;
import app.search2.SearchFragmentInjector;
import app.singletons.AppComponent;
import app.singletons.AppModule;
import app.prefs.AppPrefs;
import app.prefs.SettingsPrefs;
import app.settings.SettingFragment;
import app.settings.SettingsAdapter;
import app.theme.ColorManager;

import ui.main.MainFragmentInjector;

import app.chat.ConfigHolder;
import app.chat.MessageQueryKt;
import app.chat.MessageRepository;
import app.helper.AdapterHelper;
import app.menu.HistorySheetEntryPoint;
import app.menu.HistorySheetFragment;
import app.prefs.AppPrefs;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.LazyClassKeyMap;

import history.HistoryAdapter;
import history.HistoryFragment;
import history.HistoryFragmentInjector;

import java.util.Collections;

import topic.sync.TopicObservable;

/**
 * Component of one fragment. The fragments read the singleton bindings through it; it builds the
 * components of views that ask for their fragment.
 */
public final class FragmentComponent extends FragmentComponentImpl
    implements dagger.hilt.android.components.FragmentComponent,
    MainFragmentInjector, ComposeFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    GeneratedComponent, RewardSheetEntryPoint, ChatOptionsFragmentEntryPoint, MediaSourceSheetComponent,
    SheetComponent, HistoryFragmentInjector, HistorySheetEntryPoint, AppComponent,
    SearchFragmentInjector, FragmentInjector, LanguageSheetInjector {
  /**
   * Supplies the activity, the navigator and the retained component that this fragment's view
   * models are tied to.
   */
  public final ActivityComponent activityComponent;

  public final Fragment fragment;

  /** The message rows' parts adapters (ComposeFragment). */
  public final AdapterProvider messageHandler;

  public FragmentComponent(SingletonComponent singletonComponent,
      ActivityComponent activityComponent, Fragment fragment) {
    // Stores the singleton component in the inherited field that every inject method and provider
    // lookup below reads.
    super(singletonComponent);
    this.activityComponent = activityComponent;
    this.fragment = fragment;
    // One AdapterProvider per fragment component. Each of its get() calls still makes a fresh
    // PartsAdapter, so every message row gets its own.
    this.messageHandler = new AdapterProvider(singletonComponent);
    // One AppModule per fragment component, and getModule returns this same object on every call.
    this.appComponent = new AppModule(singletonComponent);
  }

  /** The singleton bindings of the prompt tab and the search screen. */
  public final AppModule appComponent;

  @Override
  public AppModule getModule() {
    return appComponent;
  }

  /** The view-model factory of the fragment's Hilt view models (ComposeViewModel). */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // Passes the activity's retained component rather than anything fragment-bound, so the view
    // models this factory builds live with the retained component across configuration changes.
    return ViewModelComponent.factoryFactory(singletonComponent, activityComponent.retainedComponent);
  }

  /**
   * The history tab: its adapter, the item sheet, the banner's helper, the delete use case
   * (TopicObservable kind 0) and the factory of its view model (HistoryViewModel).
   */
  @Override
  public void inject(HistoryFragment fragment) {
    // Read once and shared, so the fragment's topicRepo and the delete use case hold the same
    // object whatever the provider's scoping.
    MessageRepository topicRepo = (MessageRepository) singletonComponent.historyStoreProvider2.get();
    fragment.historyAdapter = new HistoryAdapter();
    fragment.topicRepo = topicRepo;
    fragment.prefs = (AppPrefs) singletonComponent.preferencesProvider.get();
    // Constructed directly, so this method fills none of the sheet's own fields.
    fragment.sheetMenuItemHistory = new HistorySheetFragment();
    // Built on the activity component's activity, which is where the banner's purchase screen is
    // started from.
    fragment.adapterHelper = new AdapterHelper(activityComponent.activity);
    fragment.deleteTopics = new TopicObservable(topicRepo,
        (MessageQueryKt) singletonComponent.settingsRepositoryProvider2.get(),
        (ConfigHolder) singletonComponent.historyRepositoryProvider2.get());
    // The key map lists only the history view model. Hilt therefore creates that one class, and
    // any other class requested falls to NewInstanceFactory, which needs a no-argument
    // constructor.
    fragment.viewModelFactory = new HiltViewModelFactory(
        LazyClassKeyMap.of(Collections.singletonMap(ViewModelComponent.HISTORY_VIEW_MODEL, Boolean.TRUE)),
        new ViewModelProvider.NewInstanceFactory(),
        new ViewModelComponent.Builder(singletonComponent, activityComponent.retainedComponent));
  }

  @Override
  public void inject(LanguageSheetFragment fragment) {
    // One read feeds both the adapter and the fragment's prefs field, so they share the same
    // object.
    SettingsPrefs lsPrefs = (SettingsPrefs) singletonComponent.lsPreferencesProvider.get();
    fragment.languageAdapter = new LanguageAdapter(lsPrefs,
        (ColorManager) singletonComponent.colorManagerProvider.get());
    fragment.prefs = lsPrefs;
  }

  /** The settings tab: its adapter acts through the activity's navigator. */
  @Override
  public void inject(SettingFragment fragment) {
    AppPrefs prefs = (AppPrefs) singletonComponent.preferencesProvider.get();
    SettingsPrefs lsPrefs = (SettingsPrefs) singletonComponent.lsPreferencesProvider.get();
    fragment.prefs = prefs;
    fragment.lsPrefs = lsPrefs;
    fragment.colorManager = (ColorManager) singletonComponent.colorManagerProvider.get();
    // Gets the same prefs objects handed to the fragment just above, so the adapter and the
    // fragment work on one set of settings.
    fragment.settingAdapter = new SettingsAdapter(prefs, lsPrefs, activityComponent.navigator());
    // Constructed directly, without injecting its fields here.
    fragment.sheetLanguage = new LanguageSheetFragment();
  }

  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    // Only the singleton component is passed, so the components of views get no fragment or
    // activity bindings from this builder.
    return new ServiceComponent.WithFragmentBuilder(singletonComponent);
  }

  /** Builder that FragmentComponentManager calls through the activity component. */
  public static final class Builder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final SingletonComponent singletonComponent;

    public final ActivityComponent activityComponent;

    /**
     * Null until fragment() is called; build() passes it on unchecked.
     */
    public Fragment fragment;

    public Builder(SingletonComponent singletonComponent, ActivityComponent activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public Builder fragment(Fragment fragment) {
      // Returns this so the call can be chained with build().
      this.fragment = fragment;
      return this;
    }

    @Override
    public dagger.hilt.android.components.FragmentComponent build() {
      return new FragmentComponent(singletonComponent, activityComponent, fragment);
    }
  }
}
