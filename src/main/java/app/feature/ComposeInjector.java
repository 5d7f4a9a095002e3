package app.feature;

/**
 * Injector of the compose activity. Its injection reads the bindings through the component itself, so
 * this declares nothing.
 */
public interface ComposeInjector {
}
