package inject;

/**
 * Injector of LsLinearView. The view reads its bindings through the view component
 * (ServiceComponent), so this declares nothing.
 */
public interface LinearViewComponent {
}
