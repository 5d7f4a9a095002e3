package app.navigation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import timber.log.Timber;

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
        // A plain action string; a device without that screen makes startActivity throw.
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

    /** Starts the intent's activity (a chooser or a share) from the screen's context. */
    public final void openIntent(Intent intent) {
        // Adds the new-task flag too, so a context that is not an activity works here as well.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** Shares the picture (a chat as an image) as a PNG from the app's cache. */
    public final void setBitmap(Bitmap bitmap) {
        // A fixed name: each share overwrites the previous image in the cache.
        File file = new File(context.getCacheDir(), "chat.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            // On a write failure nothing is shared; the error is only logged.
            Timber.e(e);
            return;
        }
        Intent share = new Intent(Intent.ACTION_SEND)
                .setType("image/png")
                .putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A null title leaves the chooser with the system's default title.
        openIntent(Intent.createChooser(share, null));
    }
}
