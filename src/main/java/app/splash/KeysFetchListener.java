package app.splash;

import android.util.Log;

import collections.CollectionUtils;

import com.galnobex.openai.chatgpt.feature.splash.SplashActivity;

import configstore.ConfigCache;
import configstore.ConfigValueReader;

import app.di.AppConfig;

import remoteconfig.RemoteConfig;

import tasks.CompletionListener;
import tasks.TaskResult;

import text.StringSearch;

import app.util.ContextHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * On remote-config fetch completion, copies key lists and one flag into AppConfig, then always
 * continues the splash flow.
 */
public final class KeysFetchListener implements CompletionListener {
    public final RemoteConfig settings;
    public final SplashActivity activity;

    public KeysFetchListener(RemoteConfig settings, SplashActivity activity) {
        this.settings = settings;
        this.activity = activity;
    }

    @Override
    public final void onComplete(TaskResult task) {
        RemoteConfig settings = this.settings;
        SplashActivity activity = this.activity;
        // On failure every AppConfig value stays as it was; navigation still happens below.
        if (task.isSuccessful()) {
            // runSafely may yield null; null and empty strings both mean "keep the current list".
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

            ConfigValueReader settings1 = settings.valueReader;
            ConfigCache settings2 = settings1.activatedCache;
            boolean parseBoolean;
            // Activated value wins; if it is neither true nor false by the patterns, the defaults
            // cache is tried, then false with a log.
            String value = ConfigValueReader.readFromCache(settings2, "isSummarizeImagesGpt4");
            Pattern truep = ConfigValueReader.TRUE_PATTERN;
            Pattern falsep = ConfigValueReader.FALSE_PATTERN;
            if (value != null) {
                if (truep.matcher(value).matches()) {
                    settings1.notifyListeners("isSummarizeImagesGpt4", ConfigValueReader.getCachedConfig(settings2));
                    parseBoolean = true;
                } else if (falsep.matcher(value).matches()) {
                    settings1.notifyListeners("isSummarizeImagesGpt4", ConfigValueReader.getCachedConfig(settings2));
                    parseBoolean = false;
                } else {
                    String content = ConfigValueReader.readFromCache(settings1.defaultsCache, "isSummarizeImagesGpt4");
                    if (content != null) {
                        if (truep.matcher(content).matches()) {
                            parseBoolean = true;
                        } else if (falsep.matcher(content).matches()) {
                            parseBoolean = false;
                        } else {
                            Boolean defaultValue = Boolean.valueOf(false);
                            ConfigValueReader.logMissingValue("isSummarizeImagesGpt4", "Boolean");
                            parseBoolean = defaultValue.booleanValue();
                        }
                    } else {
                        Boolean defaultValue = Boolean.valueOf(false);
                        ConfigValueReader.logMissingValue("isSummarizeImagesGpt4", "Boolean");
                        parseBoolean = defaultValue.booleanValue();
                    }
                }
            } else {
                String content = ConfigValueReader.readFromCache(settings1.defaultsCache, "isSummarizeImagesGpt4");
                if (content != null) {
                    if (truep.matcher(content).matches()) {
                        parseBoolean = true;
                    } else if (falsep.matcher(content).matches()) {
                        parseBoolean = false;
                    } else {
                        Boolean defaultValue = Boolean.valueOf(false);
                        ConfigValueReader.logMissingValue("isSummarizeImagesGpt4", "Boolean");
                        parseBoolean = defaultValue.booleanValue();
                    }
                } else {
                    Boolean defaultValue = Boolean.valueOf(false);
                    ConfigValueReader.logMissingValue("isSummarizeImagesGpt4", "Boolean");
                    parseBoolean = defaultValue.booleanValue();
                }
            }

            AppConfig config = activity.getAppConfig();
            List apiKeysList;
            // Comma-separated and trimmed: " a, b " gives ["a", "b"]. Empty items are kept, so
            // "a,,b" gives three entries.
            if (apiKeys.length() > 0) {
                Iterable parts = (Iterable) StringSearch.split(apiKeys, new String[]{","});
                ArrayList destination = new ArrayList(CollectionUtils.sizeOrDefault(parts));
                for (String element : (Iterable<String>) parts) {
                    destination.add(StringSearch.trim(element).toString());
                }
                apiKeysList = destination;
            } else {
                apiKeysList = activity.getAppConfig().keysApi;
            }

            config.keysApi = apiKeysList;
            AppConfig config1 = activity.getAppConfig();
            List apiKeysList1;
            if (premiumApiKeys.length() > 0) {
                Iterable parts = (Iterable) StringSearch.split(premiumApiKeys, new String[]{","});
                ArrayList destination = new ArrayList(CollectionUtils.sizeOrDefault(parts));
                for (String element : (Iterable<String>) parts) {
                    destination.add(StringSearch.trim(element).toString());
                }
                apiKeysList1 = destination;
            } else {
                apiKeysList1 = activity.getAppConfig().keysApiPremium;
            }

            config1.keysApiPremium = apiKeysList1;
            AppConfig config2 = activity.getAppConfig();
            List apiKeysListGpt4;
            if (gpt4ApiKeys.length() > 0) {
                Iterable parts = (Iterable) StringSearch.split(gpt4ApiKeys, new String[]{","});
                ArrayList destination1 = new ArrayList(CollectionUtils.sizeOrDefault(parts));
                for (String element : (Iterable<String>) parts) {
                    destination1.add(StringSearch.trim(element).toString());
                }
                apiKeysListGpt4 = destination1;
            } else {
                apiKeysListGpt4 = activity.getAppConfig().keysApiGpt4;
            }

            config2.keysApiGpt4 = apiKeysListGpt4;
            AppConfig config3 = activity.getAppConfig();
            List apiKeysListPremiumGpt4;
            if (apiKeysPremium.length() > 0) {
                Iterable parts = (Iterable) StringSearch.split(apiKeysPremium, new String[]{","});
                ArrayList destination2 = new ArrayList(CollectionUtils.sizeOrDefault(parts));
                for (String element : (Iterable<String>) parts) {
                    destination2.add(StringSearch.trim(element).toString());
                }
                apiKeysListPremiumGpt4 = destination2;
            } else {
                apiKeysListPremiumGpt4 = activity.getAppConfig().keysApiPremiumGpt4;
            }

            config3.keysApiPremiumGpt4 = apiKeysListPremiumGpt4;
            activity.getAppConfig().summarizeImagesGpt4 = parseBoolean;
            // Logs only counts via describeKeys.
            Log.e("ABCASC", "keysApi: " + describeKeys(activity.getAppConfig().keysApi));
            Log.e("ABCASC", "keysApiPremium: " + describeKeys(activity.getAppConfig().keysApiPremium));
            Log.e("ABCASC", "keysApiGpt4: " + describeKeys(activity.getAppConfig().keysApiGpt4));
            Log.e("ABCASC", "keysApiPremiumGpt4: " + describeKeys(activity.getAppConfig().keysApiPremiumGpt4));
        }

        // Runs on both success and failure, so the splash never waits on a failed fetch.
        new SplashLauncher(activity, 0).invoke();
    }

    // Only the number of keys is logged, never the keys themselves.
    private static String describeKeys(List keys) {
        return keys == null ? "null" : keys.size() + " keys";
    }
}
