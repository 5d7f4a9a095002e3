package injection;

/**
 * Injector of LsConstraintView. The view reads its bindings through the view component
 * (ServiceComponent), so this declares nothing.
 */
public interface LsConstraintViewInjector {
}
