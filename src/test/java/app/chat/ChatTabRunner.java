package app.chat;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric runner of the chat tests: they run the real App to its chat tab, so they are reported
 * as skipped while the App or the chat screen is left out of the build (pom.xml, LEFT OUT).
 */
public final class ChatTabRunner extends RobolectricTestRunner {
    public ChatTabRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    @Override
    protected boolean isIgnored(FrameworkMethod method) {
        return super.isIgnored(method) || !built("com.galnobex.openai.chatgpt.common.App")
                || !built("app.chat.compose.ComposeFragment");
    }

    private static boolean built(String name) {
        try {
            Class.forName(name, false, ChatTabRunner.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
