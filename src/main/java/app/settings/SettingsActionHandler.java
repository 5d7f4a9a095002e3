/*
 * Reacts to values and events delivered to the settings fragment, one instance per source, with
 * actionId picking the branch. Theme and language changes are pushed to every ThemeManager
 * listener, and changes to saved values rebind the adapter's single row. Taps open the purchase
 * screen, the language sheet or the response length dialog. Branches that need the fragment's
 * activity do nothing when getActivity returns null, and branches that need a field set after
 * construction throw if it was never assigned.
 */
package app.settings;

import app.util.ActivityLaunchers;
import app.util.SettingsNavigator;
import app.util.ViewAnimations;

import app.menu.LanguageSheetFragment;

import app.chat.compose.DeleteDialogClickListener;

import app.chat2.ResponseLength;

import app.theme.ColorManager;
import app.theme.Theme;
import app.theme.ThemeChangeListener;
import app.theme.ThemeManager;

import binding.FragmentSettingBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import app.navigation.NavigationHandler;

import androidx.fragment.app.FragmentActivity;

import android.view.View;

import com.basic.common.widget.LsConstraintView;
import com.galnobex.openai.chatgpt.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsActionHandler extends Lambda implements Function1 {
    // selects which fragment action this instance runs
    public final int actionId;
    public final SettingFragment fragment;

    public SettingsActionHandler(SettingFragment settingFragment, int i) {
        super(1);
        this.actionId = i;
        this.fragment = settingFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        final SettingFragment settingFragment = this.fragment;
        switch (this.actionId) {
            // The theme is rebuilt from the saved theme preference rather than from the passed
            // Integer, so that preference must already hold the new value when this runs.
            case 0:
                Integer num = (Integer) obj;
                ColorManager colorManager = settingFragment.colorManager;
                // A colorManager that was never assigned throws
                // UninitializedPropertyAccessException here, before the preference is read.
                if (colorManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("colorManager");
                    throw null;
                }
                Object obj2 = colorManager.prefs.themePref.get();
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                int themeValue = ((Number) obj2).intValue();
                // The new Theme replaces colorManager.theme before the listeners run, so any
                // listener that reads it sees the update.
                colorManager.theme = new Theme(themeValue, colorManager);
                LinkedHashSet linkedHashSet = ThemeManager.listeners;
                Intrinsics.checkNotNull(num);
                Iterator it = ThemeManager.listeners.iterator();
                while (it.hasNext()) {
                    ((ThemeChangeListener) it.next()).onUpdated();
                }
                return unit;
            case 1:
                String str = (String) obj;
                // Position 0 is the adapter's only item, so this rebinds the whole settings list,
                // and bind re-reads the saved language for its summary.
                settingFragment.getSettingAdapter().notifyItemChanged(0);
                LinkedHashSet linkedHashSet2 = ThemeManager.listeners;
                Intrinsics.checkNotNull(str);
                Intrinsics.areEqual(ThemeManager.language, str);
                // The language is stored even when it equals the current one, and the listeners
                // are notified either way.
                ThemeManager.language = str;
                Iterator it2 = ThemeManager.listeners.iterator();
                while (it2.hasNext()) {
                    ((ThemeChangeListener) it2.next()).onChanged();
                }
                return unit;
            case 2:
                Integer num2 = (Integer) obj;
                // Rebinding row 0 makes bind re-read the response length preference and refresh
                // that row's summary.
                settingFragment.getSettingAdapter().notifyItemChanged(0);
                return unit;
            case 3:
                Unit unit3 = (Unit) obj;
                FragmentActivity activity = settingFragment.getActivity();
                // getActivity is null while the fragment is detached, and in that case the tap is
                // dropped.
                if (activity != null) {
                    ActivityLaunchers.startIap(activity);
                }
                return unit;
            case 4:
                Unit unit4 = (Unit) obj;
                LanguageSheetFragment languageSheetFragment = settingFragment.sheetLanguage;
                if (languageSheetFragment != null) {
                    // The sheet is shown only if sheetLanguage was assigned; otherwise the branch
                    // throws UninitializedPropertyAccessException.
                    SettingsNavigator.show(languageSheetFragment, settingFragment);
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("sheetLanguage");
                throw null;
            case 5:
                Unit unit5 = (Unit) obj;
                FragmentActivity activity2 = settingFragment.getActivity();
                if (activity2 != null) {
                    MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity2);
                    String string = settingFragment.getString(R.string.settings_response_length_title);
                    dialogBuilder.setTitle(string);
                    // Labels follow ResponseLength.values() order, the same order
                    // SettingsAdapter.bind indexes the saved response length into, so a list
                    // position matches the enum entry at that index.
                    ResponseLength[] responseLengths = ResponseLength.values();
                    ArrayList arrayList = new ArrayList(responseLengths.length);
                    for (ResponseLength responseLength : responseLengths) {
                        arrayList.add(settingFragment.getString(responseLength.labelResId));
                    }
                    CharSequence[] charSequenceArr = (CharSequence[]) arrayList.toArray(new String[0]);
                    // DeleteDialogClickListener with selector 2 receives the tapped item.
                    dialogBuilder.setItems(charSequenceArr, new DeleteDialogClickListener(settingFragment, 2));
                    dialogBuilder.show();
                }
                return unit;
            case 6:
                Boolean bool = (Boolean) obj;
                LsConstraintView root = ((FragmentSettingBinding) settingFragment.getBinding()).root;
                Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                // The fragment root is animated with a NavigationHandler built with selector 15;
                // the Boolean only serves as the trigger.
                ViewAnimations.animate(root, new NavigationHandler(15, settingFragment));
                return unit;
            default:
                // This branch does the same as case 3, but it is fed by a view click rather than a
                // Unit event, so a null view throws first.
                Intrinsics.checkNotNullParameter((View) obj, "it");
                FragmentActivity activity3 = settingFragment.getActivity();
                if (activity3 != null) {
                    ActivityLaunchers.startIap(activity3);
                }
                return unit;
        }
    }
}
