package app.di;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.chat.compose.ComposeFragmentInjector;
import app.menu.ChatOptionsFragmentEntryPoint;
import app.menu.MediaSourceSheetComponent;
import app.menu.RewardSheetEntryPoint;
import app.menu.SheetComponent;

import ui.main.MainFragmentInjector;

/**
 * Component of one fragment. The fragments read the singleton bindings through it; it builds the
 * components of views that ask for their fragment.
 */
public final class FragmentComponent extends FragmentComponentImpl
    implements dagger.hilt.android.components.FragmentComponent,
    MainFragmentInjector, ComposeFragmentInjector, DefaultViewModelFactories.FragmentEntryPoint,
    ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
    GeneratedComponent, RewardSheetEntryPoint, ChatOptionsFragmentEntryPoint, MediaSourceSheetComponent,
    SheetComponent {
  public final ActivityComponent activityComponent;

  public final Fragment fragment;

  /** The message rows' parts adapters (ComposeFragment). */
  public final AdapterProvider messageHandler;

  public FragmentComponent(SingletonComponent singletonComponent,
      ActivityComponent activityComponent, Fragment fragment) {
    super(singletonComponent);
    this.activityComponent = activityComponent;
    this.fragment = fragment;
    this.messageHandler = new AdapterProvider(singletonComponent);
  }

  /** The view-model factory of the fragment's Hilt view models (ComposeViewModel). */
  @Override
  public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    return ViewModelComponent.factoryFactory(singletonComponent, activityComponent.retainedComponent);
  }

  @Override
  public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
    return new ServiceComponent.WithFragmentBuilder(singletonComponent);
  }

  /** Builder that FragmentComponentManager calls through the activity component. */
  public static final class Builder implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
    public final SingletonComponent singletonComponent;

    public final ActivityComponent activityComponent;

    public Fragment fragment;

    public Builder(SingletonComponent singletonComponent, ActivityComponent activityComponent) {
      this.singletonComponent = singletonComponent;
      this.activityComponent = activityComponent;
    }

    @Override
    public Builder fragment(Fragment fragment) {
      this.fragment = fragment;
      return this;
    }

    @Override
    public dagger.hilt.android.components.FragmentComponent build() {
      return new FragmentComponent(singletonComponent, activityComponent, fragment);
    }
  }
}
