package app.di;

import app.menu.LanguageSheetFragment;
import app.settings.SettingFragment;

/**
 * Injector of the fragments that fill their fields through their fragment component.
 */
public interface FragmentInjector {
  /**
   * Both fill the fragment's fields in place; the fragment must not read them before this call.
   */
  void inject(LanguageSheetFragment fragment);

  void inject(SettingFragment fragment);
}
