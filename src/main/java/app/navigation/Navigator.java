package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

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

    /** The system's text-to-speech settings (the settings' text-to-speech row). */
    public final void openFirst() {
        startActivity(new Intent("com.android.settings.TTS_SETTINGS"));
    }

    /** The system's voice input settings (the settings' voice recording row). */
    public final void openSecond() {
        startActivity(new Intent(Settings.ACTION_VOICE_INPUT_SETTINGS));
    }

    /**
     * Starts the intent from the context given, which may be the application's: the intent gets
     * a task of its own. An intent that nothing handles throws ActivityNotFoundException.
     */
    public final void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
