package ocr;

/**
 * Injector of the OCR activity. Its injection reads the bindings through the component itself, so
 * this declares nothing.
 */
public interface OcrInjector {
}
