/*
 * Keeps the context and settings used for colour lookup and builds the Theme from the integer read
 * from the settings store at construction.
 */
package app.theme;

import android.content.Context;

import app.prefs.SettingsPrefs;

public final class ColorManager {
    public final Context context;
    public final SettingsPrefs prefs;
    public Theme theme;

    public ColorManager(Context context, SettingsPrefs settingsPrefs) {
        this.context = context;
        this.prefs = settingsPrefs;
        Object obj = settingsPrefs.store.get();
        // A stored value that is not a Number throws ClassCastException here.
        int intValue = ((Number) obj).intValue();
        this.theme = new Theme(intValue, this);
    }
}
