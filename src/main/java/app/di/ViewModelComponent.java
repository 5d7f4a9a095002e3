package app.di;

import dagger.hilt.internal.GeneratedComponent;
import viewmodels.ViewModelEntryPoint;

/**
 * Per-ViewModel component that exposes the switching providers for the two screens.
 */
public final class ViewModelComponent implements ViewModelEntryPoint, GeneratedComponent {
  public final SingletonComponent componentImpl;

  public final SwitchingViewModelProvider composeProvider;

  public final SwitchingViewModelProvider historyProvider;

  /**
   * The retained component argument is accepted but not stored.
   */
  public ViewModelComponent(SingletonComponent componentImpl, RetainedComponent basicViewModel) {

    this.componentImpl = componentImpl;

    // Passing this before the constructor finishes is harmless here, because parent is read only
    // when get() runs.
    this.composeProvider = new SwitchingViewModelProvider(componentImpl, this, 0);
    this.historyProvider = new SwitchingViewModelProvider(componentImpl, this, 1);

  }
}
