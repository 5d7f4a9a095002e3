package injection;

/**
 * Injector of LsCardView. The view reads its bindings through the view component
 * (ServiceComponent), so this declares nothing.
 */
public interface LsCardViewInjector {
}
