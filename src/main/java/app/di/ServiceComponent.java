package app.di;

import app.serviceinjectors.QuickSettingTileServiceInjector;
import app.serviceinjectors.VoiceInteractionInjector;

import dagger.hilt.internal.GeneratedComponent;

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
 */
public final class ServiceComponent implements SpeechServiceInjector, TtsServiceInjector, PlaybackServiceInjector,
    MediaServiceInjector, OverlayServiceInjector, WidgetServiceInjector, NotificationServiceInjector,
    ForegroundServiceInjector, SyncServiceInjector, QuickSettingTileServiceInjector, VoiceInteractionInjector,
    GeneratedComponent {
  /**
   * Parent that all service injections resolve against.
   */
  public final SingletonComponent componentImpl;

  public ServiceComponent(SingletonComponent componentImpl) {
    this.componentImpl = componentImpl;
  }
}
