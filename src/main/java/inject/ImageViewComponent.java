package inject;

/**
 * Injector of LsImageView. The view reads its bindings through the view component
 * (ServiceComponent), so this declares nothing.
 */
public interface ImageViewComponent {
}
