/*
 * Starts the real program through AppLaunch before each test, the launcher activity and then the
 * activity it starts, and checks the main screen's tab pager, back handling and theme colours on
 * that live activity.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.galnobex.openai.chatgpt.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the main screen that the tabs rest on. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private Activity main;
    private ViewPager2 pager;

    @Before
    public void startTheProgram() {
        main = AppLaunch.follow(AppLaunch.launch());
        pager = main.findViewById(R.id.viewPager);
    }

    @Test
    public void aTabClickMovesThePagerAndTheIndicator() {
        // Swiping is off, so only the tabs switch pages, and pages up to five away stay kept.
        assertFalse(pager.isUserInputEnabled());
        assertEquals(5, pager.getOffscreenPageLimit());

        main.findViewById(R.id.viewTab4).performClick();
        AppLaunch.idle(Duration.ofSeconds(1));
        assertEquals(3, pager.getCurrentItem());
        View indicator = main.findViewById(R.id.indicator);
        // For index 3 the indicator sits at 3 × width / 5, within 1 px, a fifth of the pager's
        // width per tab index.
        assertEquals(3 * pager.getWidth() / 5f, indicator.getTranslationX(), 1f);

        main.findViewById(R.id.viewTab1).performClick();
        AppLaunch.idle(Duration.ofSeconds(1));
        assertEquals(0, pager.getCurrentItem());
        assertEquals(0f, indicator.getTranslationX(), 1f);
    }

    @Test
    public void backGoesToTheFirstTabAndThenClosesTheApp() {
        main.findViewById(R.id.viewTab3).performClick();
        AppLaunch.idle(Duration.ofSeconds(1));

        ((AppCompatActivity) main).getOnBackPressedDispatcher().onBackPressed();
        AppLaunch.idle(Duration.ofSeconds(1));
        assertEquals(0, pager.getCurrentItem());
        assertFalse(main.isFinishing());

        ((AppCompatActivity) main).getOnBackPressedDispatcher().onBackPressed();
        // On the first tab a second back finishes the activity at once, with no looper run needed.
        assertTrue(main.isFinishing());
    }

    @Test
    public void aThemeChangeRecoloursTheShownViews() {
        View bar = main.findViewById(R.id.viewBottomBar);
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(ContextCompat.getColor(context, R.color.theme_surface), bar.getBackgroundTintList().getDefaultColor());

        // commit writes synchronously, and no call into the screen follows; settle then gives a
        // second of real time and looper runs for the bar to be retinted. Theme 0 gives the dark
        // surface.
        context.getSharedPreferences("LsPrefs", Context.MODE_PRIVATE).edit().putInt("theme", 0).commit();
        AppLaunch.settle(1_000);
        assertEquals(ContextCompat.getColor(context, R.color.theme_surface_dark), bar.getBackgroundTintList().getDefaultColor());
    }
}
