package ui.main;

/**
 * Injector of the main fragment. Its injection reads the bindings through the component itself, so
 * this declares nothing.
 */
public interface MainFragmentInjector {
}
