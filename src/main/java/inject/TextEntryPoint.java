package inject;

/**
 * Injector of LsTextView. The view reads its bindings through the view component
 * (ServiceComponent), so this declares nothing.
 */
public interface TextEntryPoint {
}
