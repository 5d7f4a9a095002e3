/*
 * Reaches the prompt tab through the program's real start and keeps the main screen's controller
 * so a test can recreate it. Helpers lay the RecyclerViews out by hand to read their cards, and
 * drain the shadow's queue of started activities to find the one a click opened. The search screen
 * is started either directly or from the tab, and its result is then fed back to the main screen.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.chat2.PromptTemplate;

import com.galnobex.openai.chatgpt.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/** The prompt tab and the search screen, reached through the program's start: App, splash, main screen, third tab. */
@RunWith(RobolectricTestRunner.class)
public class PromptTabTest {
    /**
     * Kept from openPrompts so a test can recreate the main screen; main must be fetched again
     * after that.
     */
    private ActivityController<? extends Activity> controller;
    private Activity main;

    /** Starts the program up to its main screen and opens the prompt tab. */
    private void openPrompts() {
        Activity splash = AppLaunch.launch();
        Intent next = AppLaunch.awaitStarted(splash, 15_000);
        assertNotNull("the splash screen started nothing", next);
        try {
            // Built here rather than through AppLaunch.follow so that the controller stays at hand
            // for recreate.
            controller = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        main = controller.get();
        AppLaunch.idle(Duration.ofMillis(100));
        main.findViewById(R.id.viewTab3).performClick();
        AppLaunch.settle(500);
        assertEquals(2, ((ViewPager2) main.findViewById(R.id.viewPager)).getCurrentItem());
        // Empties the queue of activities started on the way here, so startedOf later sees only
        // what the test's own clicks start.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // the screens started on the way here
        }
    }

    private RecyclerView grid() {
        return main.findViewById(R.id.prompt_list);
    }

    /** The prompt cards of a list, laid out, in order (the premium cell has none). */
    private static List<View> cards(RecyclerView list) {
        // Nothing else lays the list out here, so it is measured and laid out at a fixed 1080 by
        // 4000 px, which makes its children exist before they are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<View> cards = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // The whole item view is kept, but only for items with a view_card; the premium cell
            // has none and is skipped, so after it the indexes here no longer match adapter
            // positions.
            View card = list.getChildAt(i).findViewById(R.id.view_card);
            if (card != null) {
                cards.add(list.getChildAt(i));
            }
        }
        return cards;
    }

    private static String title(View item) {
        return ((TextView) item.findViewById(R.id.text_view)).getText().toString();
    }

    private static PromptTemplate templateTitled(Activity activity, String title) {
        for (PromptTemplate template : PromptTemplate.values()) {
            if (activity.getResources().getStringArray(template.promptsResId)[0].equals(title)) {
                return template;
            }
        }
        throw new AssertionError("no template titled " + title);
    }

    /** The one activity started since the last call whose class is the given one. */
    private Intent startedOf(Activity from, String className) {
        Intent intent;
        // Each getNextStartedActivity call removes an intent, so intents of other classes ahead of
        // the match are dropped and a second call cannot find the same one.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(className)) {
                return intent;
            }
        }
        throw new AssertionError("no " + className + " started");
    }

    @Test
    public void aFavouriteStaysWhenTheTabIsRecreated() {
        openPrompts();
        View first = cards(grid()).get(0);
        String title = title(first);
        View heart = first.findViewById(R.id.favourite_button);
        assertFalse(heart.isActivated());
        heart.performClick();
        assertTrue(heart.isActivated());
        // settle lets any work the tap posted run before the screen is rebuilt.
        AppLaunch.settle(300);

        // recreate destroys and rebuilds the main screen, so the old view references go stale and
        // the tab must be chosen again.
        controller.recreate();
        main = controller.get();
        AppLaunch.settle(500);
        main.findViewById(R.id.viewTab3).performClick();
        AppLaunch.settle(300);

        // The favourites come first now: the Favourite chip shows and the grid lists the one favourite.
        RecyclerView chips = main.findViewById(R.id.category_list);
        // Called only to lay out the chip list; the first chip is then the Favourite one, visible
        // now that a favourite exists.
        cards(chips);
        View favouriteChip = chips.getChildAt(0).findViewById(R.id.view_card);
        assertEquals(View.VISIBLE, favouriteChip.getVisibility());
        assertEquals(main.getString(R.string.category_favourite), ((TextView) favouriteChip.findViewById(R.id.text_view)).getText().toString());
        List<View> favourites = cards(grid());
        // Exactly one card shows, because the grid now lists the favourites alone, and the heart
        // stays on.
        assertEquals(1, favourites.size());
        assertEquals(title, title(favourites.get(0)));
        assertTrue(favourites.get(0).findViewById(R.id.favourite_button).isActivated());
    }

    @Test
    public void searchingAWordListsItsPromptsAndTheChosenOneOpensInTheChat() {
        openPrompts();
        // favourite_card is the search card; clicking it starts the search screen for a result.
        main.findViewById(R.id.favourite_card).performClick();
        AppLaunch.settle(100);
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("the search card started nothing", request);
        assertEquals(AppLaunch.SEARCH, request.intent.getComponent().getClassName());

        Activity search = AppLaunch.start(request.intent);
        ((EditText) search.findViewById(R.id.searchInput)).setText("ESSAY");
        AppLaunch.settle(600);
        List<View> found = cards(search.findViewById(R.id.recyclerView));
        List<String> titles = new ArrayList<>();
        for (View card : found) {
            titles.add(title(card));
        }
        // The upper-case query finds the Essay template and nothing else.
        assertEquals(List.of("Essay"), titles);
        found.get(0).findViewById(R.id.view_card).performClick();

        assertTrue(search.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        Intent result = shadowOf(search).getResultIntent();
        assertEquals(PromptTemplate.Essay.ordinal(), result.getIntExtra("ID_PROMPT_EXTRA", -1));

        // Handed back to the prompt tab, which opens the chat with it.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
        AppLaunch.settle(500);
        Intent compose = startedOf(main, AppLaunch.COMPOSE);
        assertEquals(PromptTemplate.Essay.ordinal(), compose.getIntExtra("ID_PROMPT_EXTRA", -1));
    }

    @Test
    public void anEmptyQueryListsNothingAndAWordMatchesSubtitlesInAnyCase() {
        // Started directly, with no program start, so no main screen is involved.
        Activity search = AppLaunch.start(new Intent().setClassName(RuntimeEnvironment.getApplication(), AppLaunch.SEARCH));
        EditText input = search.findViewById(R.id.searchInput);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        input.setText("MiStAkEs");
        AppLaunch.settle(600);
        List<View> found = cards(list);
        assertEquals(1, found.size());
        // Mixed case finds one card, Text check, whose title lacks the word, so the match comes
        // from elsewhere on the card, such as the subtitle.
        assertEquals("Text check", title(found.get(0)));
        input.setText("   ");
        AppLaunch.settle(600);
        // A query of only spaces counts as empty: the adapter holds no items at all.
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void theThirdCellOpensThePurchaseScreen() {
        openPrompts();
        RecyclerView grid = grid();
        cards(grid);
        // For a free user child 2 is the premium cell, which has no view_card; a click on the cell
        // itself starts the purchase screen.
        View premium = grid.getChildAt(2);
        assertTrue(premium.findViewById(R.id.view_card) == null);
        premium.performClick();
        AppLaunch.settle(100);
        startedOf(main, AppLaunch.IAP);
    }
}
