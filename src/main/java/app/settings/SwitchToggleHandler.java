/*
 * Flips one of two saved switch preferences when its settings row is tapped, then re-reads the
 * saved value to set the row's MaterialSwitch. SettingsAdapter.bind creates one instance per row
 * and passes in the SwitchBinding it used, so the switch shows the stored value rather than the
 * raw tap.
 */
package app.settings;

import android.view.View;

import com.google.android.material.materialswitch.MaterialSwitch;

import com.f2prateek.rx.preferences2.Preference;

import app.ui.binding.SwitchBinding;

import app.prefs.SettingsPrefs;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SwitchToggleHandler extends Lambda implements Function1 {
    // 0 toggles the mode preference, anything else the boolean toggle preference
    public final int actionId;
    public final SettingsAdapter adapter;
    public final SwitchBinding switchBinding;

    public SwitchToggleHandler(SettingsAdapter settingsAdapter, SwitchBinding switchBinding, int i) {
        super(1);
        this.actionId = i;
        this.adapter = settingsAdapter;
        this.switchBinding = switchBinding;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.actionId) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                SettingsAdapter settingsAdapter = this.adapter;
                SettingsPrefs settingsPrefs = settingsAdapter.lsPrefs;
                Preference preference = settingsPrefs.mode;
                Integer num = (Integer) preference.get();
                // Mode 1 becomes 0, and 0, null or any other value becomes 1 (for example 2
                // becomes 1), so repeated taps settle into alternating 0 and 1.
                preference.set(Integer.valueOf((num == null || num.intValue() != 1) ? 1 : 0));
                SwitchBinding switchBinding = this.switchBinding;
                MaterialSwitch materialSwitch = (MaterialSwitch) switchBinding.contentView;
                Integer num2 = (Integer) settingsAdapter.lsPrefs.mode.get();
                // Checked means mode 0, which matches the rule SettingsAdapter.bind uses, so a
                // later rebind shows the same state.
                materialSwitch.setChecked(num2 != null && num2.intValue() == 0);
                return unit;
            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                SettingsAdapter settingsAdapter2 = this.adapter;
                Preference preference2 = settingsAdapter2.prefs.toggle;
                // The unboxing assumes a non-null stored Boolean; a null would throw here before
                // anything is saved.
                preference2.set(Boolean.valueOf(!((Boolean) preference2.get()).booleanValue()));
                SwitchBinding switchBinding2 = this.switchBinding;
                MaterialSwitch materialSwitch2 = (MaterialSwitch) switchBinding2.contentView;
                Object obj2 = settingsAdapter2.prefs.toggle.get();
                Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                materialSwitch2.setChecked(((Boolean) obj2).booleanValue());
                return unit;
        }
    }
}
