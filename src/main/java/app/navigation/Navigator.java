package app.navigation;

import android.content.Context;

import app.core.AnalyticsTracker;
import app.prefs.AppPrefs;
import app.prefs.SettingsPrefs;

/**
 * Activity-scoped helper that the screens get from the activity component, with the settings and
 * services they act on.
 */
public final class Navigator {
    public final Context context;
    public final AppPrefs prefs;
    public final SettingsPrefs settingsPrefs;
    public final AnalyticsTracker analyticsTracker;

    public Navigator(Context context, AppPrefs prefs, SettingsPrefs settingsPrefs, AnalyticsTracker analyticsTracker) {
        this.context = context;
        this.prefs = prefs;
        this.settingsPrefs = settingsPrefs;
        this.analyticsTracker = analyticsTracker;
    }
}
