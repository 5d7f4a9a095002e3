package app.start;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the program as Android does: the launcher activity that the manifest names, then each
 * activity that the running one starts. Classes are looked up by the names the manifest and the
 * intents carry, so these tests compile whether or not the start chain is in the build.
 */
final class AppLaunch {
    static final String APP = "com.galnobex.openai.chatgpt.common.App";
    static final String SPLASH = "com.galnobex.openai.chatgpt.feature.splash.SplashActivity";
    static final String MAIN = "com.galnobex.openai.chatgpt.feature.main.MainActivity";
    static final String SEARCH = "com.galnobex.openai.chatgpt.feature.search.SearchActivity";
    static final String COMPOSE = "com.galnobex.openai.chatgpt.feature.compose.ComposeActivity";
    static final String IAP = "com.galnobex.openai.chatgpt.feature.iap.IapActivity";

    private AppLaunch() {
    }

    /** Creates, starts, resumes and shows the launcher activity of the manifest. */
    static Activity launch() {
        Context context = RuntimeEnvironment.getApplication();
        // Null when the manifest names no launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest names no launcher activity", intent);
        return start(intent);
    }

    /** Creates, starts, resumes and shows the activity that the intent names. */
    static Activity start(Intent intent) {
        try {
            // Launch and explicit intents carry a component; its class name is looked up here.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // 100 ms of the looper's clock runs what the new activity posted while it started.
            idle(Duration.ofMillis(100));
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no activity class " + intent.getComponent().getClassName(), e);
        }
    }

    /**
     * Runs the main looper, in steps of 100 ms of its clock while background threads get real time,
     * until the activity starts another one; then starts that one.
     */
    static Activity follow(Activity from) {
        // Waits up to 15 s of real time.
        Intent next = awaitStarted(from, 15_000);
        assertNotNull(from.getClass().getSimpleName() + " started no activity", next);
        return start(next);
    }

    /** The intent of the next activity that the activity starts, or null after timeoutMs of real time. */
    static Intent awaitStarted(Activity from, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        Intent next;
        // getNextStartedActivity takes the intent off the list, so each started activity is
        // returned once.
        while ((next = shadowOf(from).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            idle(Duration.ofMillis(100));
            // Real time for the background threads; idle only moves the looper's clock.
            sleep(20);
        }
        // Null when the timeout came first.
        return next;
    }

    /** Runs what the main looper has due within the given time of its clock. */
    static void idle(Duration time) {
        shadowOf(Looper.getMainLooper()).idleFor(time);
    }

    /** Runs the main looper for about ms of real time, so background timers get their time too. */
    static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            // Each step moves the looper's clock by 50 ms against 20 ms of sleep, so that clock
            // runs ahead of real time.
            idle(Duration.ofMillis(50));
            sleep(20);
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // Keeps the interrupt flag set; the caller's loop still ends at its deadline.
            Thread.currentThread().interrupt();
        }
    }
}
