package app.start;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric runner of the start tests: they run the real App, so they are reported as skipped
 * while the App or the start screens are left out of the build (pom.xml, LEFT OUT).
 */
public final class StartChainRunner extends RobolectricTestRunner {
    public StartChainRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected boolean isIgnored(FrameworkMethod method) {
        return super.isIgnored(method) || !AppLaunch.startChainBuilt();
    }
}
