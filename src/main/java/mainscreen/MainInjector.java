package mainscreen;

/**
 * Injector of the main activity. Its injection reads the bindings through the component itself, so
 * this declares nothing.
 */
public interface MainInjector {
}
