package app.search2;

/**
 * Injector of the search fragment: the fragment component that SearchFragment reads its bindings
 * from (appComponent).
 */
public interface SearchFragmentInjector {
}
