package inject;

/**
 * Injector of LsEditText. The view reads its bindings through the view component
 * (ServiceComponent), so this declares nothing.
 */
public interface EditTextComponent {
}
