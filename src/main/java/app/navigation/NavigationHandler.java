package app.navigation;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import android.view.View;

import app.settings.SettingFragment;
import app.ui.BaseThemedActivity;

import history.HistoryFragment;
import app.ui.FragmentPageAdapter;

import com.galnobex.openai.chatgpt.R;

import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import ui.main.MainFragment;

import app.chat.compose.ComposeFragment;

/**
 * Several small suppliers, selected by kind: 6 the currency of a locale, 7 a currency format for a
 * currency, 8 the main screen's page adapter, 9 an activity's view binding, 15 the settings'
 * first-launch card.
 */
public final class NavigationHandler extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public NavigationHandler(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 6:
                return Currency.getInstance((Locale) this.target);
            case 7: {
                NumberFormat format = NumberFormat.getCurrencyInstance();
                format.setCurrency((Currency) this.target);
                return format;
            }
            case 8: {
                MainFragment fragment = (MainFragment) this.target;
                FragmentPageAdapter adapter = new FragmentPageAdapter(fragment.getChildFragmentManager(), fragment.getLifecycle());
                // The tab pages in tab order: chat, explore, prompts, history, settings. Each page
                // is a plain empty Fragment until its screen joins the build and takes its slot
                // (ComposeFragment, ExploreFragment, PromptFragment, HistoryFragment,
                // SettingFragment).
                adapter.fragments.add(new ComposeFragment());
                adapter.fragments.add(new Fragment(R.layout.page_placeholder));
                adapter.fragments.add(new app.prompt.PromptFragment());
                adapter.fragments.add(new HistoryFragment());
                adapter.fragments.add(new SettingFragment());
                return adapter;
            }
            case 9: {
                BaseThemedActivity activity = (BaseThemedActivity) this.target;
                return (ViewBinding) ((Function1) activity.contentFactory).invoke(activity.getLayoutInflater());
            }
            case 15: {
                // After the settings' layout animation starts: the first-launch card shows until
                // it has been dismissed.
                SettingFragment fragment = (SettingFragment) this.target;
                fragment.getBinding().v1.setVisibility(fragment.prefs.isFirstLaunchCompleted() ? View.GONE : View.VISIBLE);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
