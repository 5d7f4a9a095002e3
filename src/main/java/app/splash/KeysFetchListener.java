/*
 * Handles completion of a Firebase Remote Config fetch for the splash screen. On success it reads
 * four comma-separated key lists through KeysLookup, writes them into the activity's AppConfig
 * with the image-summary flag, and logs only the list sizes. A null or empty remote value leaves
 * the matching AppConfig list unchanged. Success or not, it then runs SplashLauncher in mode 0,
 * which launches the coroutine that opens the main screen, so a failed fetch does not hold up
 * navigation.
 */
package app.splash;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.galnobex.openai.chatgpt.feature.splash.SplashActivity;

import app.di.AppConfig;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.util.ContextHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

public final class KeysFetchListener implements OnCompleteListener {
    public final FirebaseRemoteConfig settings;
    public final SplashActivity activity;

    public KeysFetchListener(FirebaseRemoteConfig settings, SplashActivity activity) {
        this.settings = settings;
        this.activity = activity;
    }

    @Override
    public final void onComplete(Task task) {
        FirebaseRemoteConfig settings = this.settings;
        SplashActivity activity = this.activity;
        if (task.isSuccessful()) {
            // Mode numbers select the remote key in KeysLookup: 0 keys_api, 3 keys_api_premium, 1
            // keys_api_gpt4, 2 keys_api_gpt4_premium. A null result becomes an empty string, so
            // the length checks below fall back to the list already held.
            String apiKeys = (String) ContextHelper.runSafely(new KeysLookup(settings, 0));
            String apiKeysPremium = null;
            if (apiKeys == null) {
                apiKeys = "";
            }
            String premiumApiKeys = (String) ContextHelper.runSafely(new KeysLookup(settings, 3));
            if (premiumApiKeys == null) {
                premiumApiKeys = "";
            }
            String gpt4ApiKeys = (String) ContextHelper.runSafely(new KeysLookup(settings, 1));
            if (gpt4ApiKeys == null) {
                gpt4ApiKeys = "";
            }
            String gpt4PremiumApiKeys = (String) ContextHelper.runSafely(new KeysLookup(settings, 2));
            if (gpt4PremiumApiKeys != null) {
                apiKeysPremium = gpt4PremiumApiKeys;
            } else {
                apiKeysPremium = "";
            }

            boolean parseBoolean = settings.getBoolean("isSummarizeImagesGpt4");

            AppConfig config = activity.getAppConfig();
            List apiKeysList;
            // Splits on commas and trims each piece, so "a, b ,c" becomes [a, b, c]. Empty pieces
            // are kept: "a,,b" gives three entries with an empty middle one, and "a," gives two.
            if (apiKeys.length() > 0) {
                Iterable parts = (Iterable) StringsKt.split(apiKeys, new String[]{","}, false, 0);
                ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
                for (String element : (Iterable<String>) parts) {
                    destination.add(StringsKt.trim((CharSequence) element).toString());
                }
                apiKeysList = destination;
            } else {
                // The remote value is empty, so the current list is assigned back and any earlier
                // default stays in place.
                apiKeysList = activity.getAppConfig().keysApi;
            }

            config.keysApi = apiKeysList;
            AppConfig config1 = activity.getAppConfig();
            List apiKeysList1;
            // Same parse-or-keep rule, applied to the premium list.
            if (premiumApiKeys.length() > 0) {
                Iterable parts = (Iterable) StringsKt.split(premiumApiKeys, new String[]{","}, false, 0);
                ArrayList destination = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
                for (String element : (Iterable<String>) parts) {
                    destination.add(StringsKt.trim((CharSequence) element).toString());
                }
                apiKeysList1 = destination;
            } else {
                apiKeysList1 = activity.getAppConfig().keysApiPremium;
            }

            config1.keysApiPremium = apiKeysList1;
            AppConfig config2 = activity.getAppConfig();
            List apiKeysListGpt4;
            // Same parse-or-keep rule, applied to the GPT-4 list.
            if (gpt4ApiKeys.length() > 0) {
                Iterable parts = (Iterable) StringsKt.split(gpt4ApiKeys, new String[]{","}, false, 0);
                ArrayList destination1 = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
                for (String element : (Iterable<String>) parts) {
                    destination1.add(StringsKt.trim((CharSequence) element).toString());
                }
                apiKeysListGpt4 = destination1;
            } else {
                apiKeysListGpt4 = activity.getAppConfig().keysApiGpt4;
            }

            config2.keysApiGpt4 = apiKeysListGpt4;
            AppConfig config3 = activity.getAppConfig();
            List apiKeysListPremiumGpt4;
            // Same parse-or-keep rule, applied to the premium GPT-4 list.
            if (apiKeysPremium.length() > 0) {
                Iterable parts = (Iterable) StringsKt.split(apiKeysPremium, new String[]{","}, false, 0);
                ArrayList destination2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
                for (String element : (Iterable<String>) parts) {
                    destination2.add(StringsKt.trim((CharSequence) element).toString());
                }
                apiKeysListPremiumGpt4 = destination2;
            } else {
                apiKeysListPremiumGpt4 = activity.getAppConfig().keysApiPremiumGpt4;
            }

            config3.keysApiPremiumGpt4 = apiKeysListPremiumGpt4;
            // Unlike the lists, the flag is overwritten on every successful fetch, because
            // getBoolean returns false for a key that is not set.
            activity.getAppConfig().summarizeImagesGpt4 = parseBoolean;
            Log.e("ABCASC", "keysApi: " + describeKeys(activity.getAppConfig().keysApi));
            Log.e("ABCASC", "keysApiPremium: " + describeKeys(activity.getAppConfig().keysApiPremium));
            Log.e("ABCASC", "keysApiGpt4: " + describeKeys(activity.getAppConfig().keysApiGpt4));
            Log.e("ABCASC", "keysApiPremiumGpt4: " + describeKeys(activity.getAppConfig().keysApiPremiumGpt4));
        }

        // Sits outside the success check, so after a failed fetch navigation still goes ahead with
        // whatever keys AppConfig already held.
        new SplashLauncher(activity, 0).invoke();
    }

    // Only the number of keys is logged, never the keys themselves.
    private static String describeKeys(List keys) {
        // A null list is printed as "null" rather than causing an exception.
        return keys == null ? "null" : keys.size() + " keys";
    }
}
