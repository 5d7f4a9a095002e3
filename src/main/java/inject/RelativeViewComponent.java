package inject;

/**
 * Injector of LsRelativeView. The view reads its bindings through the view component
 * (ServiceComponent), so this declares nothing.
 */
public interface RelativeViewComponent {
}
