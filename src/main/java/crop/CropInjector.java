package crop;

/**
 * Injector of the crop activity. Its injection reads the bindings through the component itself, so
 * this declares nothing.
 */
public interface CropInjector {
}
