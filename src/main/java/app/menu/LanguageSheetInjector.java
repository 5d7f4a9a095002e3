package app.menu;

/**
 * Injector of the language sheet; the fragment component injects it through
 * app.di.FragmentInjector.
 */
public interface LanguageSheetInjector {
}
