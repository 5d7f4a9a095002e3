package app.prefs;

import com.f2prateek.rx.preferences2.Preference;
import com.f2prateek.rx.preferences2.RxSharedPreferences;

/**
 * Typed preference store for the app, backed by [RxSharedPreferences].
 */
public final class AppPrefs {

    public AppPrefs(RxSharedPreferences settings) {
        this.isUpgraded        = settings.getBoolean("isUpgraded",      false);
        this.isUpgradedArtwork = settings.getBoolean("isUpgradedArtwork", false);
        this.skuPurchased      = settings.getString("skuPurchased",    "null");
        this.purchasedOrderId  = settings.getString("purchasedOrderLastedId", "null");
        this.promptsFavourite  = settings.getString("promptsFavourite", "");
        this.versionKeys       = settings.getLong("versionKeysGpt3", 0L);
        this.isAutoSound       = settings.getBoolean("isAutoSound",     true);
        this.speedSpeech       = settings.getFloat("speedSpeech", 1.0f);
        this.textLength        = settings.getInteger("length",          1);
        this.speechRate        = speedSpeech;
        this.favouritePrompts  = promptsFavourite;
        this.responseLength    = textLength;

        // Trial/quota counters
        this.freeRemaining          = settings.getLong("numberFreeRemaining",        2L);
        this.totalFreeRequested     = settings.getLong("totalNumberFreeRequested",   0L);
        this.premiumRemaining       = settings.getLong("numberPremiumRemaining",     9_999_999L);
        this.totalPremiumRequested  = settings.getLong("totalNumberPremiumRequested",0L);
        this.lastFreeRequestTime    = settings.getLong("lastedTimeFreeRequested",    0L);
        this.lastPremiumRequestTime = settings.getLong("lastedTimePremiumRequested", 0L);

        this.extraInfo     = settings.getString("extraInfo",     "");
        this.premiumSource = settings.getString("premiumSource", "");
        this.freeSource    = settings.getString("freeSource",    "");

        this.settings = settings;

        // The settings screen's names
        this.choiceIndex          = textLength;
        this.displayStyle         = textLength;
        this.toggle               = isAutoSound;
        this.tutorialShown        = settings.getBoolean("tutorialShown",        false);
        this.firstLaunchCompleted = settings.getBoolean("firstLaunchCompleted", false);

        // The chat screen's display settings
        this.textSize      = settings.getInteger("textSize",      1);
        this.textFont      = settings.getInteger("textFont",      0);
        this.bubbleStyle   = settings.getLong("bubbleStyle",   0L);
        this.bubbleColor   = settings.getLong("bubbleColor",   0L);
        this.bubbleCorner  = settings.getLong("bubbleCorner",  0L);
        this.bubblePadding = settings.getLong("bubblePadding", 0L);
        this.voiceLanguageEnabled = isAutoSound;
    }

    /** Whether the user has upgraded. */
    public final Preference<Boolean> isUpgraded;

    /** Upgrade flag for the artwork feature. */
    public final Preference<Boolean> isUpgradedArtwork;

    /** SKU of the purchased item; the string "null" if none. */
    public final Preference<String> skuPurchased;

    /** Order ID of the last purchase; the string "null" if none. */
    public final Preference<String> purchasedOrderId;

    /** Prompts the user has marked as favourites. */
    public final Preference<String> promptsFavourite;

    /** The same favourites under the name the favourites loader reads. */
    public final Preference<String> favouritePrompts;

    /** Version of the stored GPT-3 keys. */
    public final Preference<Long> versionKeys;

    /** Whether sound plays automatically. */
    public final Preference<Boolean> isAutoSound;

    /** Speech playback speed multiplier. */
    public final Preference<Float> speedSpeech;

    /** The same speed under the name the text-to-speech manager reads. */
    public final Preference<Float> speechRate;

    /** Requested response length. */
    public final Preference<Integer> textLength;

    /** The same length under the name the prompt builders read. */
    public final Preference<Integer> responseLength;

    // ── Trial/quota trackers ─────────────────────────────────────────────────

    /** Remaining free-tier requests. Counts down from 2. */
    public final Preference<Long> freeRemaining;
    /** Total free-tier requests made (lifetime). */
    public final Preference<Long> totalFreeRequested;
    /** Remaining premium-tier requests (effectively unlimited: 9 999 999). */
    public final Preference<Long> premiumRemaining;
    /** Total premium-tier requests made (lifetime). */
    public final Preference<Long> totalPremiumRequested;
    /** Epoch-millis of the most recent free-tier request. */
    public final Preference<Long> lastFreeRequestTime;
    /** Epoch-millis of the most recent premium-tier request. */
    public final Preference<Long> lastPremiumRequestTime;

    public final RxSharedPreferences settings;

    /** Extra text appended to every analytics event value. */
    public final Preference<String> extraInfo;

    /** Where an upgraded user came from; starts the analytics event value. */
    public final Preference<String> premiumSource;

    /** Where a free user came from; starts the analytics event value. */
    public final Preference<String> freeSource;

    /** True if the user has upgraded (the same flag as [isUpgradedUser]). */
    public final boolean isPremium() {
        return isUpgradedUser();
    }

    // ── Settings screen ──────────────────────────────────────────────────────

    /** The response length as the length dialog of the settings stores its chosen index. */
    public final Preference<Integer> choiceIndex;

    /** The response length as the settings screen observes it to redraw its summary. */
    public final Preference<Integer> displayStyle;

    /** The settings' on/off row: the same flag as [isAutoSound]. */
    public final Preference<Boolean> toggle;

    /** Whether the settings' introduction has been shown. */
    public final Preference<Boolean> tutorialShown;

    /** Whether the settings' first-launch overlay has been dismissed. */
    public final Preference<Boolean> firstLaunchCompleted;

    /** True if the user has upgraded (the same flag as [isUpgradedUser]). */
    public final boolean isUpgraded() {
        return isUpgradedUser();
    }

    public final boolean isFirstLaunchCompleted() {
        return ((Boolean) firstLaunchCompleted.get()).booleanValue();
    }

    public final void setFirstLaunchCompleted(boolean completed) {
        firstLaunchCompleted.set(Boolean.valueOf(completed));
    }

    // ── Derived helpers ──────────────────────────────────────────────────────

    /**
     * Remaining requests for the current tier.
     * Free-tier users count down from 2; upgraded users from 9 999 999.
     * Returns 0 once the quota is exhausted.
     */
    public final long getRemainingRequests() {
        if (!((Boolean) isUpgraded.get())) {
            Preference<Long> remaining = freeRemaining;
            Long value = (Long) remaining.get();
            return value.longValue() > 0 ? ((Long) remaining.get()).longValue() : 0L;
        } else {
            Preference<Long> remaining = premiumRemaining;
            Long value = (Long) remaining.get();
            return value.longValue() > 0 ? ((Long) remaining.get()).longValue() : 0L;
        }
    }

    /** True when the current tier's quota is exhausted. */
    public final boolean isQuotaExhausted() {
        return getRemainingRequests() <= 0;
    }

    /** True if the user has upgraded. */
    public final boolean isUpgradedUser() {
        Boolean value = (Boolean) isUpgraded.get();
        return ((Boolean) value).booleanValue();
    }

    /** Stores a long value under the given key. */
    public final void saveLong(long value, String key) {
        settings.getLong(key, -1L).set(value);
    }

    /**
     * Records that one request was made for the current tier.
     * Decrements [freeRemaining] or [premiumRemaining] and increments the
     * lifetime total and last-request timestamp accordingly.
     */
    public final void recordRequest() {
        if (!((Boolean) isUpgraded.get())) {
            Preference<Long> remaining = freeRemaining;
            Long value = (Long) remaining.get();
            if (value.longValue() > 0) {
                remaining.set(((Long) remaining.get()).longValue() - 1L);
            }
            Preference<Long> total = totalFreeRequested;
            total.set(((Long) total.get()).longValue() + 1L);
            lastFreeRequestTime.set(Long.valueOf(System.currentTimeMillis()));
        } else {
            Preference<Long> remaining = premiumRemaining;
            Long value = (Long) remaining.get();
            if (value.longValue() > 0) {
                remaining.set(((Long) remaining.get()).longValue() - 1L);
            }
            Preference<Long> total = totalPremiumRequested;
            total.set(((Long) total.get()).longValue() + 1L);
            lastPremiumRequestTime.set(Long.valueOf(System.currentTimeMillis()));
        }
    }

    /** Locks an API key: value is the time it may be used again, or -2 for good (saveLong's shape). */
    public final void lockApiKey(long value, String key) {
        saveLong(value, key);
    }

    // ── Chat screen ──────────────────────────────────────────────────────────

    /** Message text size, font and bubble look; the chat list redraws when one changes. */
    public final Preference<Integer> textSize;
    public final Preference<Integer> textFont;
    public final Preference<Long> bubbleStyle;
    public final Preference<Long> bubbleColor;
    public final Preference<Long> bubbleCorner;
    public final Preference<Long> bubblePadding;

    /** The chat options' read-aloud row: the same flag as [isAutoSound]. */
    public final Preference<Boolean> voiceLanguageEnabled;

    /** True if the user has upgraded (the same flag as [isUpgradedUser]). */
    public final boolean isPro() {
        return isUpgradedUser();
    }

    /** Whether the user has requests left. */
    public final boolean canSendMessage() {
        return !isQuotaExhausted();
    }

    public final long remainingCount() {
        return getRemainingRequests();
    }

    /** A request got its answer: it counts (the same as [recordRequest]). */
    public final void reset() {
        recordRequest();
    }
}
