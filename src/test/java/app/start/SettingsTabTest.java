/*
 * Drives the settings tab of the main screen under Robolectric and checks its rows, its switches
 * and dialogs, and the activities its rows start. Each test first calls openSettings. It follows
 * the splash's started intent to the main screen, clicks the fifth tab and drains the queue of
 * started activities, so later calls to started or startedOne see only what the test's own clicks
 * start. The controller and main fields hold the running main screen. recreate rebuilds it through
 * the same controller and replaces main, so views looked up before a recreate belong to the
 * destroyed activity. Stored choices are read back from the SharedPreferences files LsPrefs and
 * Preferences.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.galnobex.openai.chatgpt.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** The settings tab, reached through the program's start: App, splash, main screen, fifth tab. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {
    /**
     * Set by openSettings and kept so recreate can rebuild this same main screen; it is null until
     * openSettings has run.
     */
    private ActivityController<? extends Activity> controller;
    private Activity main;

    /** Starts the program up to its main screen and opens the settings tab. */
    private void openSettings() {
        Activity splash = AppLaunch.launch();
        // awaitStarted is given 15 seconds; a null result means the splash started nothing in that
        // time, and the assert below fails with that message.
        Intent next = AppLaunch.awaitStarted(splash, 15_000);
        assertNotNull("the splash screen started nothing", next);
        try {
            // The class comes from the splash's intent, not a fixed type, so the test follows
            // whichever activity the splash names. setup runs it through create, start and resume,
            // and a missing class becomes a test failure.
            controller = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        main = controller.get();
        AppLaunch.idle(Duration.ofMillis(100));
        // viewTab5 is the fifth tab, which theTabShowsItsRows checks as ViewPager2 item 4.
        main.findViewById(R.id.viewTab5).performClick();
        AppLaunch.settle(500);
        // The result is dropped on purpose: the call only empties the queue of intents started
        // while reaching the tab, so each test sees only the ones its own clicks start.
        started();
    }

    /** The activities started since the last call, in order. */
    private List<Intent> started() {
        List<Intent> intents = new ArrayList<>();
        Intent intent;
        // getNextStartedActivity removes each intent as it returns it, so a second call straight
        // after gives an empty list.
        while ((intent = shadowOf(main).getNextStartedActivity()) != null) {
            intents.add(intent);
        }
        return intents;
    }

    /** The one activity started since the last call, other than the main screen. */
    private Intent startedOne() {
        List<Intent> intents = started();
        // The main screen's own intent is removed because it can appear among the started ones.
        // Intents with no component, such as a chooser, are kept. Any count other than one fails
        // and prints the whole list.
        intents.removeIf(intent -> intent.getComponent() != null && intent.getComponent().getClassName().equals(AppLaunch.MAIN));
        assertEquals(intents.toString(), 1, intents.size());
        return intents.get(0);
    }

    /** The main screen again, as Android rebuilds it after a configuration change. */
    private void recreate() {
        // The controller replays the destroy and create path of a configuration change, so saved
        // state and stored preferences are read again.
        controller.recreate();
        // main must be reassigned because the old instance is destroyed and its views are stale.
        main = controller.get();
        AppLaunch.settle(500);
    }

    private static SharedPreferences lsPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("LsPrefs", Context.MODE_PRIVATE);
    }

    private MaterialSwitch switchOf(int rowId) {
        // Every row layout holds its switch under the shared id switchWidget, so the row id is
        // what picks the switch.
        return main.findViewById(rowId).findViewById(R.id.switchWidget);
    }

    private Fragment settingFragment() {
        return page("app.settings.SettingFragment");
    }

    /** The main screen's tab page of the given fragment class. */
    private Fragment page(String type) {
        // Treats the first fragment of the activity's manager as the tab host and searches only
        // its direct children by exact class name; a page that has not been created yet ends in
        // the AssertionError below.
        for (Fragment page : ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments()) {
            if (page.getClass().getName().equals(type)) {
                return page;
            }
        }
        throw new AssertionError("no page " + type);
    }

    private static String summary(View row) {
        return ((TextView) row.findViewById(R.id.summary)).getText().toString();
    }

    @Test
    public void theTabShowsItsRows() {
        openSettings();
        // Index 4 is the fifth page, the one opened by the viewTab5 click.
        assertEquals(4, ((androidx.viewpager2.widget.ViewPager2) main.findViewById(R.id.viewPager)).getCurrentItem());
        for (int row : new int[]{R.id.layoutCard, R.id.modePref, R.id.togglePref, R.id.responseLengthPref, R.id.languagePref,
                R.id.firstPref, R.id.secondPref, R.id.sharePref, R.id.ratingPref, R.id.contactPref}) {
            // The resource entry name is the failure message, so a hidden row is named in the
            // report.
            assertTrue(main.getResources().getResourceEntryName(row), main.findViewById(row).isShown());
        }
        assertEquals(main.getString(R.string.settings_mode_title), ((TextView) main.findViewById(R.id.modePref).findViewById(R.id.title)).getText().toString());
        // These are the values a fresh install shows: English for the language and Medium for the
        // response length.
        assertEquals("English", summary(main.findViewById(R.id.languagePref)));
        assertEquals("Medium", summary(main.findViewById(R.id.responseLengthPref)));
    }

    @Test
    public void theDarkModeSwitchRecoloursTheScreens() {
        openSettings();
        Context context = RuntimeEnvironment.getApplication();
        View bar = main.findViewById(R.id.viewBottomBar);
        View settingsRoot = settingFragment().requireView();
        // The bottom bar is coloured through its tint list, so the light and dark colours are both
        // compared on its default colour.
        assertEquals(ContextCompat.getColor(context, R.color.theme_surface), bar.getBackgroundTintList().getDefaultColor());
        int lightBackground = backgroundColour(settingsRoot);
        // Dark mode starts off, so the click below switches it on.
        assertFalse(switchOf(R.id.modePref).isChecked());

        main.findViewById(R.id.modePref).performClick();
        AppLaunch.settle(1_000);

        assertTrue(switchOf(R.id.modePref).isChecked());
        // The click stores theme 0 in LsPrefs; passing 1 as the default makes a missing key fail
        // the check.
        assertEquals(0, lsPrefs().getInt("theme", 1));
        assertEquals(ContextCompat.getColor(context, R.color.theme_surface_dark), bar.getBackgroundTintList().getDefaultColor());
        assertEquals(ContextCompat.getColor(context, R.color.theme_background_dark), backgroundColour(settingsRoot));
        // Guards against the light and dark background colours being equal, which would let the
        // check above pass without a change.
        assertTrue(lightBackground != backgroundColour(settingsRoot));
    }

    @Test
    public void inDarkModeTheCardsOfTheChatExploreAndHistoryTabsTurnDarkBehindLightText() {
        openSettings();
        // Dark mode is switched on first; the later tab click and settle come before the pages'
        // views are read.
        main.findViewById(R.id.modePref).performClick();
        main.findViewById(R.id.viewTab2).performClick();
        AppLaunch.settle(1_000);

        Context context = RuntimeEnvironment.getApplication();
        View chat = page("app.chat.compose.ComposeFragment").requireView();
        View explore = page("app.explore.ExploreFragment").requireView();
        // A tool's card: the title's row's parent.
        View tool = (View) explore.findViewById(R.id.toolTitle).getParent().getParent();
        for (View card : new View[]{chat.findViewById(R.id.viewPro), chat.findViewById(R.id.viewPremium), chat.findViewById(R.id.viewMenu),
                explore.findViewById(R.id.viewBanner), tool, page("history.HistoryFragment").requireView().findViewById(R.id.bannerView)}) {
            // Each card must carry the dark surface colour, and the cast fails for any view that
            // is not a MaterialCardView.
            assertEquals(ContextCompat.getColor(context, R.color.theme_surface_dark), ((MaterialCardView) card).getCardBackgroundColor().getDefaultColor());
        }
        // The text on a dark card must use the dark theme's text colour.
        assertEquals(ContextCompat.getColor(context, R.color.theme_text_dark), ((TextView) tool.findViewById(R.id.toolTitle)).getCurrentTextColor());
    }

    private static int backgroundColour(View view) {
        // Views recoloured through a tint report the colour in their tint list. Any other view
        // must have a plain ColorDrawable background, and any other drawable type fails the cast.
        if (view.getBackgroundTintList() != null) {
            return view.getBackgroundTintList().getDefaultColor();
        }
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    @Test
    public void aLanguageChosenInTheSheetIsStoredAndTheActivityUsesIt() {
        openSettings();
        main.findViewById(R.id.languagePref).performClick();
        AppLaunch.settle(500);
        // The sheet is taken as the setting fragment's first child fragment, so it has to be the
        // only one added there.
        DialogFragment sheet = (DialogFragment) settingFragment().getChildFragmentManager().getFragments().get(0);
        assertTrue(sheet.getDialog().isShowing());
        RecyclerView languages = sheet.getDialog().findViewById(R.id.recyclerView);
        // The sheet lists 16 languages; the click below picks position 3.
        assertEquals(16, languages.getAdapter().getItemCount());

        // The fourth row: German.
        languages.findViewHolderForAdapterPosition(3).itemView.performClick();
        AppLaunch.settle(1_000);

        // The choice is stored as the code de, and picking a language removes the sheet from its
        // fragment manager.
        assertEquals("de", lsPrefs().getString("language", null));
        assertFalse(sheet.isAdded());
        assertEquals("German", summary(main.findViewById(R.id.languagePref)));

        recreate();
        // After recreate the configuration's first locale is de, so the stored code is applied
        // when the screen is built.
        assertEquals("de", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals("German", summary(main.findViewById(R.id.languagePref)));
    }

    @Test
    public void aSwitchKeepsItsStateWhenTheScreenIsRecreated() {
        openSettings();
        // The starting state is read rather than assumed, so the check holds whatever the switch's
        // default is.
        boolean before = switchOf(R.id.togglePref).isChecked();

        // Clicking the row, not the switch itself, has to flip the switch.
        main.findViewById(R.id.togglePref).performClick();
        assertEquals(!before, switchOf(R.id.togglePref).isChecked());

        recreate();
        // The tab is clicked again after recreate so that the settings rows are shown before the
        // switch is read.
        main.findViewById(R.id.viewTab5).performClick();
        AppLaunch.settle(500);
        assertEquals(!before, switchOf(R.id.togglePref).isChecked());
    }

    @Test
    public void theUpgradeCardOpensThePurchaseScreenAndHidesOnceUpgraded() {
        openSettings();
        main.findViewById(R.id.layoutCard).performClick();
        AppLaunch.settle(300);
        Intent started = startedOne();
        // The card starts the purchase activity, which is matched by its full class name.
        assertEquals("com.galnobex.openai.chatgpt.feature.iap.IapActivity", started.getComponent().getClassName());

        // commit writes synchronously, so the recreated screen reads isUpgraded as true and must
        // hide the card.
        RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE).edit().putBoolean("isUpgraded", true).commit();
        recreate();
        assertFalse(main.findViewById(R.id.layoutCard).isShown());
    }

    @Test
    public void theSupportMailCarriesTheUpgradedLine() {
        openSettings();
        main.findViewById(R.id.contactPref).performClick();
        Intent mail = startedOne();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail is a SENDTO intent whose data is the bare mailto: scheme. The body must contain
        // "Upgraded: false", because nothing has stored an upgrade yet.
        assertEquals("mailto:", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), mail.getStringExtra(Intent.EXTRA_TEXT).contains("Upgraded: false"));
    }

    @Test
    public void theRatingRowFallsBackToTheWebPageWithoutAStoreApp() {
        openSettings();
        // With activity checks on, Robolectric throws when no activity resolves a started intent,
        // so the store-app intent fails and the row has to fall back.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // Only a browser is installed: it opens the http page, nothing opens the market: page.
        Intent browser = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("http://play.google.com/store/apps/details?id=com.example.app"));
        // An empty ResolveInfo is enough for the shadow package manager to report the http intent
        // as resolvable.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(browser, new android.content.pm.ResolveInfo());

        main.findViewById(R.id.ratingPref).performClick();
        // Only the scheme is checked, and the market scheme would fail it.
        assertEquals("http", startedOne().getData().getScheme());
    }

    @Test
    public void theShareRowSharesTheStoreLinkAndLogsTheInvite() {
        openSettings();
        main.findViewById(R.id.sharePref).performClick();
        Intent chooser = startedOne();
        // The share goes through a chooser. The shared intent sits inside it under EXTRA_INTENT,
        // and its text must begin with the store's details address.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("http://play.google.com/store/apps/details?id="));
        // The invite event is looked for in Robolectric's captured log lines under that tag.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(log -> log.msg.contains("CLICKED_INVITE")));
    }

    @Test
    public void theResponseLengthDialogStoresTheChosenLength() {
        openSettings();
        main.findViewById(R.id.responseLengthPref).performClick();
        AppLaunch.settle(300);
        // The length chooser is the latest dialog, a list AlertDialog with three entries.
        ListView lengths = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(3, lengths.getAdapter().getCount());

        // The third: Long.
        lengths.performItemClick(lengths.getAdapter().getView(2, null, lengths), 2, 2);
        AppLaunch.settle(500);
        // The stored value is the list position, so Long is stored as 2; the default of -1 makes a
        // missing key fail.
        assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("Preferences", Context.MODE_PRIVATE).getInt("length", -1));
        assertEquals("Long", summary(main.findViewById(R.id.responseLengthPref)));
    }
}
