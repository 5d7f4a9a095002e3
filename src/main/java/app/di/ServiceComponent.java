package app.di;

import app.serviceinjectors.QuickSettingTileServiceInjector;
import app.serviceinjectors.VoiceInteractionInjector;

import android.view.View;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

import entrypoint.ComponentEntry;

import inject.EditTextComponent;
import inject.FrameViewComponent;
import inject.ImageViewComponent;
import inject.LinearViewComponent;
import inject.RelativeViewComponent;
import inject.TextEntryPoint;
import inject.ViewEntryPoint;

import injection.LsCardViewInjector;
import injection.LsConstraintViewInjector;

import serviceinjectors.ForegroundServiceInjector;
import serviceinjectors.MediaServiceInjector;
import serviceinjectors.NotificationServiceInjector;
import serviceinjectors.OverlayServiceInjector;
import serviceinjectors.PlaybackServiceInjector;
import serviceinjectors.SpeechServiceInjector;
import serviceinjectors.SyncServiceInjector;
import serviceinjectors.TtsServiceInjector;
import serviceinjectors.WidgetServiceInjector;

/**
 * Service-scoped component that declares injector interfaces for each service. It holds no
 * bindings of its own and takes everything from the singleton component.
 * ViewComponentManager builds it as the component of each of the app's views.
 */
public final class ServiceComponent implements SpeechServiceInjector, TtsServiceInjector, PlaybackServiceInjector,
    MediaServiceInjector, OverlayServiceInjector, WidgetServiceInjector, NotificationServiceInjector,
    ForegroundServiceInjector, SyncServiceInjector, QuickSettingTileServiceInjector, VoiceInteractionInjector,
    GeneratedComponent, ViewComponent, ViewWithFragmentComponent, ViewEntryPoint, TextEntryPoint,
    LsConstraintViewInjector, LsCardViewInjector, EditTextComponent, FrameViewComponent,
    ImageViewComponent, LinearViewComponent, RelativeViewComponent, ComponentEntry {
  /**
   * Parent that all service injections resolve against.
   */
  public final SingletonComponent componentImpl;

  /** The same parent under the name that some views use. */
  public final SingletonComponent __impl;

  public ServiceComponent(SingletonComponent componentImpl) {
    this.componentImpl = componentImpl;
    this.__impl = componentImpl;
  }

  /** Builder of the component of a view that lives in an activity. */
  public static final class Builder implements ViewComponentBuilder {
    public final SingletonComponent componentImpl;

    public View view;

    public Builder(SingletonComponent componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public Builder view(View view) {
      this.view = view;
      return this;
    }

    @Override
    public ViewComponent build() {
      return new ServiceComponent(componentImpl);
    }
  }

  /** Builder of the component of a view that asks for its fragment. */
  public static final class WithFragmentBuilder implements ViewWithFragmentComponentBuilder {
    public final SingletonComponent componentImpl;

    public View view;

    public WithFragmentBuilder(SingletonComponent componentImpl) {
      this.componentImpl = componentImpl;
    }

    @Override
    public WithFragmentBuilder view(View view) {
      this.view = view;
      return this;
    }

    @Override
    public ViewWithFragmentComponent build() {
      return new ServiceComponent(componentImpl);
    }
  }
}
