/*
 * Checks the launch path under Robolectric. It covers the application class, the splash handing
 * over to a five-tab main screen, the splash going on when its remote config file is missing, and
 * the offline dialog, whose retry goes on only once a network is active. Two tests change state
 * shared by the whole process: the remoteconfig.file property and the RxJava computation
 * scheduler. The @After method resets both so that later tests see the defaults.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import com.galnobex.openai.chatgpt.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowDialog;

/** The program's start: App, splash screen, main screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @After
    public void useTheShippedRemoteConfig() {
        System.clearProperty("remoteconfig.file");
        // Undoes the computation scheduler handler that the offline test installs.
        RxJavaPlugins.reset();
    }

    @Test
    public void launchGoesThroughTheSplashToTheMainScreenWithItsTabBar() {
        assertEquals(AppLaunch.APP, RuntimeEnvironment.getApplication().getClass().getName());
        Activity splash = AppLaunch.launch();
        assertEquals(AppLaunch.SPLASH, splash.getClass().getName());

        Activity main = AppLaunch.follow(splash);
        assertEquals(AppLaunch.MAIN, main.getClass().getName());
        // By the time the main screen is running, the splash has finished itself.
        assertTrue(splash.isFinishing());

        ViewPager2 pager = main.findViewById(R.id.viewPager);
        assertEquals(5, pager.getAdapter().getItemCount());
        // The main screen opens on the first of its five pages.
        assertEquals(0, pager.getCurrentItem());
        for (int tab : new int[]{R.id.viewTab1, R.id.viewTab2, R.id.viewTab3, R.id.viewTab4, R.id.viewTab5}) {
            assertTrue(main.findViewById(tab).isShown());
        }
    }

    @Test
    public void theSplashGoesOnWhenTheRemoteConfigFetchFails() {
        // The property points at a file that does not exist, so the config fetch fails, and the
        // splash still has to reach the main screen.
        System.setProperty("remoteconfig.file", new File("target/no-such-remote-config.properties").getAbsolutePath());
        Activity main = AppLaunch.follow(AppLaunch.launch());
        assertEquals(AppLaunch.MAIN, main.getClass().getName());
    }

    @Test
    public void withoutNetworkTheDialogShowsAndItsRetryGoesOnOnceTheNetworkIsBack() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(connectivity);
        // The online network info is kept so it can be restored before the last retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network info, the splash shows its offline dialog instead of starting the
        // main screen.
        network.setActiveNetworkInfo(null);
        // The splash's one-second timer runs on the main looper's clock, after billing has connected, as on a device.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> AndroidSchedulers.mainThread());

        Activity splash = AppLaunch.launch();
        // Nothing is started within three seconds, so the splash is waiting on the dialog.
        assertNull(AppLaunch.awaitStarted(splash, 3_000));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // A retry while still offline shows the dialog again.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNull(AppLaunch.awaitStarted(splash, 3_000));
        // The retry shows a dialog again, so the latest dialog is fetched anew before its state is
        // checked.
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        network.setActiveNetworkInfo(online);
        // Once the network is restored, the retry goes on to the main screen and the dialog
        // closes.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals(AppLaunch.MAIN, AppLaunch.follow(splash).getClass().getName());
        assertTrue(!dialog.isShowing());
    }
}
