package serviceinjectors;

/**
 * Injector of one of the app's views, as the view component (ServiceComponent) declares it.
 * The view reads its bindings through the component itself, so this declares nothing.
 */
public interface SpeechServiceInjector {
}
