package app.iap;

/**
 * Injector of the purchase activity. Its injection reads the bindings through the component itself, so
 * this declares nothing.
 */
public interface IapInjector {
}
