package mainscreen;

import androidx.activity.OnBackPressedCallback;
import androidx.viewpager2.widget.ViewPager2;

import app.theme.ColorManager;
import app.theme.Theme;
import app.theme.ThemeChangeListener;
import app.theme.ThemeManager;
import app.ui.binding.ViewPagerBinding;

import com.galnobex.openai.chatgpt.feature.main.MainActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ui.main.MainFragment;

/**
 * The main activity's callbacks, selected by kind: 0 and 1 map the one-second tick, 2 takes it on
 * the main thread, 3 applies a changed theme, 4 handles back.
 */
public final class MainCallback extends Lambda implements Function1 {
    public final MainActivity activity;
    public final int kind;

    public MainCallback(MainActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        MainActivity activity = this.activity;
        // Every kind above 3 takes the back branch.
        switch (this.kind) {
            case 0:
            case 1:
                // Nothing in the code tells what the tick was mapped to; it is passed on as it is.
                return value;
            case 2:
                // The tick's value is ignored.
                return Unit.INSTANCE;
            case 3: {
                // The theme index changed: rebuild the colours and let every themed view that is
                // attached take them.
                ColorManager colorManager = activity.getColorManager();
                // value must be a Number, the theme index, or the cast throws.
                colorManager.theme = new Theme(((Number) value).intValue(), colorManager);
                // The loop walks a copy, so a listener that registers or unregisters inside
                // onUpdated does not disturb it.
                for (Object listener : new ArrayList(ThemeManager.listeners)) {
                    ((ThemeChangeListener) listener).onUpdated();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Back goes to the first tab first, and closes the app from there.
                MainFragment fragment = findMainFragment(activity);
                // Before the fragment's view exists, or after it is gone, binding is null and back
                // closes the activity.
                if (fragment != null && fragment.binding != null) {
                    ViewPager2 viewPager = ((ViewPagerBinding) fragment.getBinding()).viewPager;
                    if (viewPager.getCurrentItem() != 0) {
                        viewPager.setCurrentItem(0);
                        return Unit.INSTANCE;
                    }
                }
                ((OnBackPressedCallback) value).getClass();
                activity.finish();
                return Unit.INSTANCE;
            }
        }
    }

    private static MainFragment findMainFragment(MainActivity activity) {
        // The first MainFragment in the manager's list is used. Null when none is added.
        for (Object fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MainFragment) {
                return (MainFragment) fragment;
            }
        }
        return null;
    }
}
