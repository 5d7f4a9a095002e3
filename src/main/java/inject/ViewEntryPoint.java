package inject;

/**
 * Injector of LsView. The view reads its bindings through the view component
 * (ServiceComponent), so this declares nothing.
 */
public interface ViewEntryPoint {
}
