/*
 * Supplies Hilt with the app's view models. factoryFactory gives Hilt the set of class names it
 * may build, together with a Builder. For each view model, Hilt uses that Builder to make a fresh
 * ViewModelComponent, whose getHiltViewModelMap maps each class name to a
 * SwitchingViewModelProvider that constructs it. Both maps list the same two names, so adding a
 * view model means adding it to both and giving it a new index in SwitchingViewModelProvider.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ViewModelComponent implements dagger.hilt.android.components.ViewModelComponent,
    HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
  /** The view models this component makes, by class name. */
  public static final String COMPOSE_VIEW_MODEL =
      "com.galnobex.openai.chatgpt.feature.main.main.compose.ComposeViewModel";

  public static final String HISTORY_VIEW_MODEL =
      "com.galnobex.openai.chatgpt.feature.main.main.history.HistoryViewModel";

  public final SingletonComponent componentImpl;

  public final SwitchingViewModelProvider composeProvider;

  public final SwitchingViewModelProvider historyProvider;

  public ViewModelComponent(SingletonComponent componentImpl, RetainedComponent basicViewModel) {

    this.componentImpl = componentImpl;

    // Indexes 0 and 1 select the ComposeViewModel and HistoryViewModel cases. Passing this lets
    // those providers reach the parent singleton component.
    this.composeProvider = new SwitchingViewModelProvider(componentImpl, this, 0);
    this.historyProvider = new SwitchingViewModelProvider(componentImpl, this, 1);

  }

  @Override
  public Map getHiltViewModelMap() {
    HashMap providers = new HashMap();
    providers.put(COMPOSE_VIEW_MODEL, composeProvider);
    providers.put(HISTORY_VIEW_MODEL, historyProvider);
    // LazyClassKeyMap lets class-keyed lookups match these class-name strings.
    return LazyClassKeyMap.of(providers);
  }

  @Override
  public Map getHiltViewModelAssistedMap() {
    // No view model here uses assisted injection, so the assisted map is empty.
    return Collections.emptyMap();
  }

  /**
   * The view-model factory of an activity or fragment component: the Hilt view models are those
   * of this component, each made by a new ViewModelComponent.
   */
  public static DefaultViewModelFactories.InternalFactoryFactory factoryFactory(
      SingletonComponent singletonComponent, RetainedComponent retainedComponent) {
    // The TRUE values only mark membership. These keys tell Hilt which requested classes to route
    // to this component.
    HashMap keys = new HashMap();
    keys.put(COMPOSE_VIEW_MODEL, Boolean.TRUE);
    keys.put(HISTORY_VIEW_MODEL, Boolean.TRUE);
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
        LazyClassKeyMap.of(keys), new Builder(singletonComponent, retainedComponent));
  }

  /** Builder that HiltViewModelFactory calls for each view model it makes. */
  public static final class Builder implements ViewModelComponentBuilder {
    public final SingletonComponent singletonComponent;

    public final RetainedComponent retainedComponent;

    public SavedStateHandle savedStateHandle;

    public ViewModelLifecycle viewModelLifecycle;

    public Builder(SingletonComponent singletonComponent, RetainedComponent retainedComponent) {
      this.singletonComponent = singletonComponent;
      this.retainedComponent = retainedComponent;
    }

    @Override
    public Builder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = handle;
      return this;
    }

    @Override
    public Builder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      this.viewModelLifecycle = lifecycle;
      return this;
    }

    @Override
    public dagger.hilt.android.components.ViewModelComponent build() {
      // Every build creates a new component, and with it new providers, for each view model.
      return new ViewModelComponent(singletonComponent, retainedComponent);
    }
  }
}
