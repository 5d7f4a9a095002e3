package entrypoint;

/**
 * Injector of DynamicTextView. The view reads its bindings through the view component
 * (ServiceComponent), so this declares nothing.
 */
public interface ComponentEntry {
}
