package app.di;

import android.app.Activity;
import android.content.Context;

import app.prefs.AppPrefs;

import java.util.ArrayList;
import java.util.List;

/**
 * Run-time configuration of the app: the API key lists and flags that the splash screen copies from
 * remote config, and the activity that was started last.
 */
public final class AppConfig {
    public final Context context;
    public final AppPrefs prefs;

    /** Keys for requests of free users (remote config "keys_api"). */
    public List keysApi = new ArrayList();

    /** Keys for requests of upgraded users (remote config "keys_api_premium"). */
    public List keysApiPremium = new ArrayList();

    /** Keys for GPT-4 requests of free users (remote config "keys_api_gpt4"). */
    public List keysApiGpt4 = new ArrayList();

    /** Keys for GPT-4 requests of upgraded users (remote config "keys_api_gpt4_premium"). */
    public List keysApiPremiumGpt4 = new ArrayList();

    /** Whether images are summarized with GPT-4 (remote config "isSummarizeImagesGpt4"). */
    public boolean summarizeImagesGpt4;

    /** Whether the purchase screen is open; IapActivity sets it while it lives. */
    public boolean purchaseScreenOpen;

    /** The activity started most recently; set by App, never cleared. */
    public Activity currentActivity;

    public AppConfig(Context context, AppPrefs prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    /** Whether a user who has paid is asking: their requests use the premium key lists. */
    public final KeySource keySource = new KeySource();

    /** The GPT-4 keys of an upgraded user. */
    public List getUserKeys() {
        // Returns the field's list itself, not a copy, so changes made through it show in later
        // reads.
        return keysApiPremiumGpt4;
    }

    /** The GPT-4 keys of a free user. */
    public List getDefaultKeys() {
        return keysApiGpt4;
    }

    /**
     * The key for the next chat request: the first key of the user's list (premium or free) that
     * is not locked. ChatGptRetryCall locks a key in AppPrefs, under the key itself, when the API
     * answers with an error: -2 for good, else until the time stored. Empty when every key is
     * locked.
     */
    public String selectApiKey() {
        // The premium list applies only while prefs report an upgraded user; everyone else draws
        // from the free list.
        List keys = keySource.hasUserKey() ? keysApiPremium : keysApi;
        long now = System.currentTimeMillis();
        for (Object key : keys) {
            // A key never locked has no stored value and reads as -1, which is always in the past,
            // so it counts as free.
            long lockedUntil = prefs.settings.getLong((String) key, -1L).get();
            // -2 keeps a key out for good; any other stored time frees it once the clock reaches
            // it, e.g. stored 5000 and now 5000 is usable.
            if (lockedUntil != -2L && lockedUntil <= now) {
                return (String) key;
            }
        }
        // Also returned for an empty key list.
        return "";
    }

    /** The key a request made now uses (the one selectApiKey picks). */
    public String currentKey() {
        // Picks again on every call, so two calls can give different keys if a lock is set or runs
        // out between them.
        return selectApiKey();
    }

    /** Tells which key lists apply to the current user. */
    public final class KeySource {
        public boolean hasUserKey() {
            return prefs.isUpgradedUser();
        }
    }

    /** Whether the chat takes requests (false during maintenance). */
    public boolean enabled = true;

    /** Whether images are described with the vision model (remote config "isSummarizeImagesGpt4"). */
    public boolean getVisionEnabled() {
        return summarizeImagesGpt4;
    }

    /** Whether answers are read aloud: the user's auto-sound setting. */
    public boolean enableTTS() {
        return prefs.isAutoSound.get();
    }
}
