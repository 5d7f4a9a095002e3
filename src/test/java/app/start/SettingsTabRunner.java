package app.start;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric runner of the settings tab's tests: they run the real App and its main screen, so they
 * are reported as skipped while the start chain or the settings tab is left out of the build
 * (pom.xml, LEFT OUT).
 */
public final class SettingsTabRunner extends RobolectricTestRunner {
    static final String SETTING_FRAGMENT = "app.settings.SettingFragment";

    public SettingsTabRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected boolean isIgnored(FrameworkMethod method) {
        return super.isIgnored(method) || !AppLaunch.startChainBuilt() || !built(SETTING_FRAGMENT);
    }

    private static boolean built(String name) {
        try {
            Class.forName(name, false, SettingsTabRunner.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
