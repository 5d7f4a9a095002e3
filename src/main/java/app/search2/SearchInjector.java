package app.search2;

/**
 * Injector of the search activity. Its injection reads the bindings through the component itself, so
 * this declares nothing.
 */
public interface SearchInjector {
}
