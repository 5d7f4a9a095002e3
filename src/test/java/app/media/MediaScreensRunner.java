package app.media;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric runner of the crop and OCR screen tests: they run the real App and its graph, so they
 * are reported as skipped while the App or these screens are left out of the build (pom.xml, LEFT
 * OUT).
 */
public final class MediaScreensRunner extends RobolectricTestRunner {
    public MediaScreensRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected boolean isIgnored(FrameworkMethod method) {
        return super.isIgnored(method) || !MediaScreens.built();
    }
}
