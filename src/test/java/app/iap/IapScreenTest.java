/*
 * Drives the purchase screen through its billing, review, footer-link, close and offline paths.
 * The screen class is loaded by name and started with Robolectric, and its injected preferences
 * are read by reflection. Before each test, RxJava's computation scheduler is swapped for a
 * TestScheduler and io work runs at once. Time therefore moves only when tick advances that clock,
 * and idle then drains the main looper. Billing behaviour is checked through the preference flags
 * and the messages logged under the BillingClient and FirebaseAnalytics tags.
 */
package app.iap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewpager2.widget.ViewPager2;

import app.prefs.AppPrefs;

import com.android.billingclient.api.BillingClient;
import com.galnobex.openai.chatgpt.R;
import com.rd.PageIndicatorView;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * The purchase screen through the real App and graph, with the Play Billing stand-in (which answers unpaid
 * unless the test reports a purchase). The screen's timers run on a test clock.
 */
@RunWith(RobolectricTestRunner.class)
public class IapScreenTest {
    /**
     * The class is named as a string and loaded in start with Class.forName.
     */
    static final String IAP = "com.galnobex.openai.chatgpt.feature.iap.IapActivity";

    /**
     * Delayed and periodic work on the computation scheduler stays pending until tick advances
     * this clock.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        // The handler returns the same TestScheduler for every request, so all of the screen's
        // timers share one clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // The screen subscribes on the io scheduler; subscribing at once keeps its timers on the test clock.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        // Without the reset, later tests would keep the test clock and the trampoline scheduler.
        RxJavaPlugins.reset();
    }

    @Test
    public void theScreenListsTheProductsWithTheirPricesAndTheReviewsWithTheirIndicator() {
        Activity iap = start();
        assertEquals("$0.99", text(iap, R.id.textView1));
        assertEquals(iap.getString(R.string.iap_weekly_price, "$0.99"), text(iap, R.id.textView2));
        assertEquals(iap.getString(R.string.iap_yearly_price, "$0.99"), text(iap, R.id.textView4));
        assertEquals(iap.getString(R.string.iap_yearly_price_per_week, "$0.02"), text(iap, R.id.textView3));

        ViewPager2 reviews = iap.findViewById(R.id.pagerView);
        PageIndicatorView indicator = iap.findViewById(R.id.indicatorView);
        assertEquals(5, reviews.getAdapter().getItemCount());
        assertEquals(5, indicator.getCount());
        // The reviews move on every third second, and the indicator with them.
        tick(3);
        // Three seconds on the clock move the pager from page 0 to page 1.
        assertEquals(1, reviews.getCurrentItem());
        assertEquals(1, indicator.getSelection());

        Spanned footer = (Spanned) ((TextView) iap.findViewById(R.id.textView5)).getText();
        ClickableSpan[] links = footer.getSpans(0, footer.length(), ClickableSpan.class);
        // The later tests rely on this order: clickLink(iap, 2) means Restore.
        assertEquals(3, links.length);
        assertEquals("Privacy Policy", linkText(footer, links[0]));
        assertEquals("Terms of Use", linkText(footer, links[1]));
        assertEquals("Restore", linkText(footer, links[2]));
    }

    @Test
    public void aBuyAttemptLeavesTheUserUnpaidAndTheQuotaClosed() {
        Activity iap = start();
        AppPrefs prefs = prefs(iap);
        // The quota is used up first, so the test shows that a cancelled purchase does not reopen
        // it.
        useTheFreeQuota(prefs);

        iap.findViewById(R.id.cardView7).performClick();
        idle(500);

        assertTrue(logged("BillingClient", "launchBillingFlow buy_week"));
        assertTrue(logged("FirebaseAnalytics", "PURCHASE_CANCEL"));
        assertFalse(prefs.isPremium());
        assertTrue(prefs.isQuotaExhausted());
        assertFalse(iap.isFinishing());
    }

    @Test
    public void aDoubleTapOnAProductStartsOneBillingFlow() {
        Activity iap = start();
        iap.findViewById(R.id.cardView8).performClick();
        // A second click while the first flow is pending must not launch another flow; the log
        // count below proves it.
        iap.findViewById(R.id.cardView8).performClick();
        idle(500);

        assertEquals(1, ShadowLog.getLogsForTag("BillingClient").stream().filter(log -> log.msg.contains("launchBillingFlow")).count());
    }

    @Test
    public void aPurchaseTheStoreReportsOpensTheQuotaAndClosesTheScreen() {
        Activity iap = start();
        AppPrefs prefs = prefs(iap);
        useTheFreeQuota(prefs);
        // The screen closes itself once its close button has shown.
        tick(3);

        BillingClient.reportPurchaseForTest("buy_week");
        idle(500);

        assertTrue(prefs.isPremium());
        assertEquals("buy_week", prefs.skuPurchased.get());
        assertFalse(prefs.isQuotaExhausted());
        assertTrue(iap.isFinishing());
    }

    @Test
    public void restoreWithNothingBoughtRestoresNothing() {
        Activity iap = start();
        AppPrefs prefs = prefs(iap);

        clickLink(iap, 2);

        assertFalse(prefs.isPremium());
        // With nothing restored, the product preference keeps its text default of "null", not a
        // Java null.
        assertEquals("null", prefs.skuPurchased.get());
        assertFalse(iap.isFinishing());
    }

    @Test
    public void restoreBringsBackALifetimePurchaseTheStoreHolds() {
        Activity iap = start();
        AppPrefs prefs = prefs(iap);
        BillingClient.reportPurchaseForTest("buy_lifetime");
        idle(500);
        // A fresh lifetime purchase sets the flag but records no product; clearing the flag stands for
        // a new install.
        prefs.isUpgraded.set(false);

        clickLink(iap, 2);

        assertTrue(prefs.isPremium());
        assertEquals("buy_lifetime", prefs.skuPurchased.get());
    }

    @Test
    public void theCloseButtonShowsAfterAWhileAndClosesTheScreen() {
        Activity iap = start();
        // Before the close button has appeared, back does not finish the screen.
        iap.onBackPressed();
        assertFalse(iap.isFinishing());

        tick(3);
        // An alpha of exactly 1 shows that the button has faded fully in after three seconds.
        assertEquals(1f, iap.findViewById(R.id.cardView1).getAlpha(), 0f);
        iap.findViewById(R.id.cardView1).performClick();
        assertTrue(iap.isFinishing());
    }

    @Test
    public void offlineTheNetworkDialogShowsAndItsRetryLoadsTheProducts() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline when the screen starts.
        shadowOf(connectivity).setActiveNetworkInfo(null);

        Activity iap = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Offline, no products load, so the weekly price text stays empty.
        assertEquals("", text(iap, R.id.textView2));

        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The positive button is the retry; the network is restored first so the reload succeeds.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(500);
        assertFalse(dialog.isShowing());
        assertEquals(iap.getString(R.string.iap_weekly_price, "$0.99"), text(iap, R.id.textView2));
    }

    /** Opens the purchase screen as ActivityLaunchers.startIap does, and lets the billing stand-in answer. */
    private static Activity start() {
        Context context = RuntimeEnvironment.getApplication();
        try {
            Class<? extends Activity> type = Class.forName(IAP).asSubclass(Activity.class);
            // setup() takes the screen through create, start and resume, so the injected fields
            // and the first billing query exist before idle.
            Activity activity = Robolectric.buildActivity(type, new Intent(context, type)).setup().get();
            idle(1000);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The app's preferences, as the graph injected them into the screen. */
    private static AppPrefs prefs(Activity iap) {
        try {
            // Going by reflection needs the public field named prefs on the screen class, as the
            // test has no compile-time reference to that class.
            return (AppPrefs) iap.getClass().getField("prefs").get(iap);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void useTheFreeQuota(AppPrefs prefs) {
        // Each recorded request counts against the free quota until isQuotaExhausted turns true.
        while (!prefs.isQuotaExhausted()) {
            prefs.recordRequest();
        }
    }

    private static void clickLink(Activity iap, int index) {
        TextView footer = iap.findViewById(R.id.textView5);
        Spanned text = (Spanned) footer.getText();
        // The ClickableSpan is invoked directly instead of a touch on the TextView, and the index
        // follows the footer's link order.
        text.getSpans(0, text.length(), ClickableSpan.class)[index].onClick(footer);
        idle(500);
    }

    private static String linkText(Spanned text, ClickableSpan link) {
        return text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static boolean logged(String tag, String part) {
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(log -> log.msg.contains(part));
    }

    /**
     * Moves the screen's timers on by the given seconds, on a thread of their own as the computation
     * scheduler's are, then runs what that posted to the main thread.
     */
    private void tick(long seconds) {
        // Joining the thread makes sure every timer action due within the given seconds has run
        // before the main looper is idled.
        Thread timers = new Thread(() -> clock.advanceTimeBy(seconds, TimeUnit.SECONDS));
        timers.start();
        try {
            timers.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        idle(500);
    }

    private static void idle(long ms) {
        // The paused main looper's clock moves forward by ms, and every task due by then runs,
        // including work posted from the timer thread.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
