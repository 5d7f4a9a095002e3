package inject;

/**
 * Injector of LsFrameView. The view reads its bindings through the view component
 * (ServiceComponent), so this declares nothing.
 */
public interface FrameViewComponent {
}
