package app.start;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric runner of the prompt tab's tests: they run the real App and its main screen, so they are
 * reported as skipped while the start chain, the prompt tab or the search screen is left out of the
 * build (pom.xml, LEFT OUT).
 */
public final class PromptTabRunner extends RobolectricTestRunner {
    static final String PROMPT_FRAGMENT = "app.prompt.PromptFragment";
    static final String SEARCH = "com.galnobex.openai.chatgpt.feature.search.SearchActivity";
    static final String COMPOSE = "com.galnobex.openai.chatgpt.feature.compose.ComposeActivity";
    static final String IAP = "com.galnobex.openai.chatgpt.feature.iap.IapActivity";

    public PromptTabRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected boolean isIgnored(FrameworkMethod method) {
        return super.isIgnored(method) || !AppLaunch.startChainBuilt() || !built(PROMPT_FRAGMENT)
                || !built(SEARCH) || !built("app.callback.PromptLongClickHandler") || !built("app.prompt.PromptListFragment");
    }

    private static boolean built(String name) {
        try {
            Class.forName(name, false, PromptTabRunner.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException | LinkageError e) {
            // LinkageError: a class file of an earlier build whose classes this build left out.
            return false;
        }
    }
}
