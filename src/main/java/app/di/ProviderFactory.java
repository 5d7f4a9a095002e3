package app.di;

import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Scoped provider of one singleton binding: SwitchingProvider case id builds it on the first get()
 * and every later get() returns that same object.
 */
final class ProviderFactory {
  /**
   * No instances; only the static factory is used.
   */
  private ProviderFactory() {
  }

  static Provider create(SingletonComponent component, int id) {
    // DoubleCheck locks the first get(), so two threads asking at once still receive one object.
    return DoubleCheck.provider(new SwitchingProvider(component, id));
  }
}
