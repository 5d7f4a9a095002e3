/*
 * Backs the settings screen with a list adapter that holds one Unit item, so bind fills a single
 * ViewSettingBinding with every preference row. bind reads AppPrefs and SettingsPrefs to set the
 * switch states and summaries. It then attaches SettingClickHandler and SwitchToggleHandler
 * instances that navigate, flip preferences or emit on the three PublishSubjects. The subjects are
 * exposed again under languageClicks, themeClicks and itemClicks.
 */
package app.settings;

import kotlin.collections.CollectionsKt;
import app.util.ViewUtils;

import app.ui.BindingListAdapter;

import androidx.viewbinding.ViewBinding;

import app.ui.binding.SwitchBinding;
import binding.ViewSettingBinding;

import app.chat2.Language;
import app.chat2.ResponseLength;

import kotlin.collections.ArraysKt;

import app.navigation.Navigator;

import app.prefs.AppPrefs;

import app.prefs.SettingsPrefs;

import io.reactivex.subjects.PublishSubject;

import android.view.View;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.galnobex.openai.chatgpt.R;
import com.galnobex.openai.chatgpt.common.widget.LsPreferenceView;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class SettingsAdapter extends BindingListAdapter {
    /**
     * Receives Unit when the upgrade card is tapped; as a PublishSubject it does not replay, so
     * taps made before anyone subscribes are lost.
     */
    public final PublishSubject firstClickSubject;
    public final AppPrefs prefs;
    /**
     * Holds the mode and language preferences; prefs holds the toggle, the response length and the
     * upgrade status.
     */
    public final SettingsPrefs lsPrefs;
    public final PublishSubject secondClickSubject;
    /**
     * Unlike the two preference stores, the constructor does not null-check this before
     * SettingClickHandler dereferences it.
     */
    public final Navigator navigator;
    public final PublishSubject thirdClickSubject;
    /** The language row's clicks (thirdClickSubject), under the name the settings fragment reads. */
    public final PublishSubject languageClicks;
    /** The upgrade card's clicks (firstClickSubject), under the name the settings fragment reads. */
    public final PublishSubject themeClicks;
    /** The response length row's clicks (secondClickSubject), under the name the settings fragment reads. */
    public final PublishSubject itemClicks;

    public SettingsAdapter(AppPrefs appPrefs, SettingsPrefs settingsPrefs, Navigator navigator) {
        // ViewSettingBindingInflater supplies the row binding, so every item bind receives is a
        // ViewSettingBinding.
        super(ViewSettingBindingInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(appPrefs, "prefs");
        Intrinsics.checkNotNullParameter(settingsPrefs, "lsPrefs");
        this.prefs = appPrefs;
        this.lsPrefs = settingsPrefs;
        this.navigator = navigator;
        // a single item: the whole settings screen is one row
        setItems(CollectionsKt.listOf(Unit.INSTANCE));
        // The aliases below are assigned after the subjects are created; moved above these lines,
        // they would copy null fields.
        this.firstClickSubject = PublishSubject.create();
        this.thirdClickSubject = PublishSubject.create();
        this.secondClickSubject = PublishSubject.create();
        this.languageClicks = this.thirdClickSubject;
        this.themeClicks = this.firstClickSubject;
        this.itemClicks = this.secondClickSubject;
    }

    @Override
    public final void bind(Object obj, ViewBinding itemBinding, int i) {
        Unit unit = (Unit) obj;
        ViewSettingBinding binding = (ViewSettingBinding) itemBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        View root = binding.rootBinding.root;
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // 0 is View.VISIBLE and 8 is View.GONE, so the upgrade card shows only while isUpgraded is
        // false.
        root.setVisibility(this.prefs.isUpgraded() ^ true ? 0 : 8);
        LsPreferenceView lsPreferenceView = binding.modePref;
        // A new SwitchBinding is made over the row's widget frame on each bind, and the mode click
        // handler below receives this same instance to update.
        SwitchBinding modeSwitch = SwitchBinding.bind(lsPreferenceView.getBinding().widgetFrame);
        lsPreferenceView.setTitle(R.string.settings_mode_title);
        Integer num = (Integer) this.lsPrefs.mode.get();
        // The switch is checked only for mode 0; null or any other value, such as 1, leaves it
        // unchecked.
        boolean z = num != null && num.intValue() == 0;
        ((MaterialSwitch) modeSwitch.contentView).setChecked(z);
        LsPreferenceView lsPreferenceView2 = binding.togglePref;
        SwitchBinding toggleSwitch = SwitchBinding.bind(lsPreferenceView2.getBinding().widgetFrame);
        lsPreferenceView2.setTitle(R.string.settings_toggle_title);
        Object obj1 = this.prefs.toggle.get();
        Intrinsics.checkNotNullExpressionValue(obj1, "get(...)");
        // The unboxing assumes the toggle preference never yields null;
        // checkNotNullExpressionValue throws first if it does.
        boolean toggled = ((Boolean) obj1).booleanValue();
        ((MaterialSwitch) toggleSwitch.contentView).setChecked(toggled);
        LsPreferenceView lsPreferenceView3 = binding.responseLengthPref;
        lsPreferenceView3.setTitle(R.string.settings_response_length_title);
        ResponseLength[] responseLengths = ResponseLength.values();
        Object obj2 = this.prefs.responseLength.get();
        Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
        // The saved value is an index into the enum; an out-of-range index such as -1 gives null,
        // and the summary then falls back to the concise label.
        ResponseLength responseLength = (ResponseLength) ArraysKt.getOrNull(responseLengths, ((Number) obj2).intValue());
        lsPreferenceView3.setSummary(responseLength != null ? responseLength.labelResId : R.string.response_length_condise);
        LsPreferenceView lsPreferenceView4 = binding.languagePref;
        lsPreferenceView4.setTitle(R.string.settings_language_title);
        Language[] languages = Language.values();
        int length = languages.length;
        int i2 = 0;
        Language language;
        // find the language whose code matches the saved one
        while (true) {
            if (i2 >= length) {
                language = null;
                break;
            }
            language = languages[i2];
            // equals is called on the enum's code, so a null saved language never matches; the
            // first match in enum order wins, and with no match the summary falls back to the
            // English label.
            if (language.languageCode.equals(this.lsPrefs.language.get())) {
                break;
            }
            i2++;
        }
        lsPreferenceView4.setSummary(language != null ? language.nameResId : R.string.language_en);
        LsPreferenceView lsPreferenceView5 = binding.sharePref;
        lsPreferenceView5.setTitle(R.string.title_share);
        LsPreferenceView lsPreferenceView6 = binding.ratingPref;
        lsPreferenceView6.setTitle(R.string.rating);
        LsPreferenceView lsPreferenceView7 = binding.contactPref;
        lsPreferenceView7.setTitle(R.string.contact_us);
        LsPreferenceView lsPreferenceView8 = binding.firstPref;
        lsPreferenceView8.setTitle(R.string.text_to_speech);
        LsPreferenceView lsPreferenceView9 = binding.secondPref;
        lsPreferenceView9.setTitle(R.string.automatic_voice_recording);
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Click wiring: the upgrade card emits on firstClickSubject (case 2), the response length
        // and language rows emit on the second and third subjects (3 and 4), share, rating and
        // contact start activities (5, 6 and 7, with 7 reaching the default branch), and firstPref
        // and secondPref navigate (0 and 1).
        ViewUtils.setClickListener(root, new SettingClickHandler(this, 2), 1);
        // The mode and toggle rows react to taps anywhere on the row, and each handler is given
        // the SwitchBinding whose state it refreshes after saving.
        ViewUtils.setClickListener(binding.modeRow, new SwitchToggleHandler(this, modeSwitch, 0), 1);
        ViewUtils.setClickListener(binding.toggleRow, new SwitchToggleHandler(this, toggleSwitch, 1), 1);
        ViewUtils.setClickListener(lsPreferenceView3, new SettingClickHandler(this, 3), 1);
        ViewUtils.setClickListener(lsPreferenceView4, new SettingClickHandler(this, 4), 1);
        ViewUtils.setClickListener(lsPreferenceView5, new SettingClickHandler(this, 5), 1);
        ViewUtils.setClickListener(lsPreferenceView6, new SettingClickHandler(this, 6), 1);
        ViewUtils.setClickListener(lsPreferenceView7, new SettingClickHandler(this, 7), 1);
        ViewUtils.setClickListener(lsPreferenceView8, new SettingClickHandler(this, 0), 1);
        ViewUtils.setClickListener(lsPreferenceView9, new SettingClickHandler(this, 1), 1);
    }
}
