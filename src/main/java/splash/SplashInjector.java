package splash;

/**
 * Injector of the splash activity. Its injection reads the bindings through the component itself, so
 * this declares nothing.
 */
public interface SplashInjector {
}
