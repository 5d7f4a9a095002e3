package app.purchase;

import app.prefs.PrefEntry;

import app.prefs.PrefType;

import app.core.PrefExecutor;

import android.content.SharedPreferences;

import com.google.android.gms.internal.measurement.B1_2;

/**
 * Typed preference store for the app, backed by [B1_2].
 */
public final class AppPrefs {

    public AppPrefs(B1_2 settings) {
        this.isUpgraded        = settings.j("isUpgraded",      false);
        this.isUpgradedArtwork = settings.j("isUpgradedArtwork", false);
        this.skuPurchased      = settings.n("skuPurchased",    "null");
        this.purchasedOrderId  = settings.n("purchasedOrderLastedId", "null");
        this.promptsFavourite  = settings.n("promptsFavourite", "");
        this.versionKeys       = settings.m("versionKeysGpt3", 0L);
        this.isAutoSound       = settings.j("isAutoSound",     true);
        this.speedSpeech       = new PrefEntry((SharedPreferences) settings.k, "speedSpeech", 1.0f, PrefType.FLOAT, (PrefExecutor) settings.l);
        this.textLength        = settings.k("length",          1);

        // Trial/quota counters
        this.freeRemaining          = settings.m("numberFreeRemaining",        2L);
        this.totalFreeRequested     = settings.m("totalNumberFreeRequested",   0L);
        this.premiumRemaining       = settings.m("numberPremiumRemaining",     9_999_999L);
        this.totalPremiumRequested  = settings.m("totalNumberPremiumRequested",0L);
        this.lastFreeRequestTime    = settings.m("lastedTimeFreeRequested",    0L);
        this.lastPremiumRequestTime = settings.m("lastedTimePremiumRequested", 0L);

        this.settings = settings;
    }

    /** Whether the user has upgraded. */
    public final PrefEntry<Boolean> isUpgraded;

    /** Upgrade flag for the artwork feature. */
    public final PrefEntry<Boolean> isUpgradedArtwork;

    /** SKU of the purchased item; the string "null" if none. */
    public final PrefEntry<String> skuPurchased;

    /** Order ID of the last purchase; the string "null" if none. */
    public final PrefEntry<String> purchasedOrderId;

    /** Prompts the user has marked as favourites. */
    public final PrefEntry<String> promptsFavourite;

    /** Version of the stored GPT-3 keys. */
    public final PrefEntry<Long> versionKeys;

    /** Whether sound plays automatically. */
    public final PrefEntry<Boolean> isAutoSound;

    /** Speech playback speed multiplier. */
    public final PrefEntry<Float> speedSpeech;

    /** Requested response length. */
    public final PrefEntry<Integer> textLength;

    // ── Trial/quota trackers ─────────────────────────────────────────────────

    /** Remaining free-tier requests. Counts down from 2. */
    public final PrefEntry<Long> freeRemaining;
    /** Total free-tier requests made (lifetime). */
    public final PrefEntry<Long> totalFreeRequested;
    /** Remaining premium-tier requests (effectively unlimited: 9 999 999). */
    public final PrefEntry<Long> premiumRemaining;
    /** Total premium-tier requests made (lifetime). */
    public final PrefEntry<Long> totalPremiumRequested;
    /** Epoch-millis of the most recent free-tier request. */
    public final PrefEntry<Long> lastFreeRequestTime;
    /** Epoch-millis of the most recent premium-tier request. */
    public final PrefEntry<Long> lastPremiumRequestTime;

    public final B1_2 settings;

    // ── Derived helpers ──────────────────────────────────────────────────────

    /**
     * Remaining requests for the current tier.
     * Free-tier users count down from 2; upgraded users from 9 999 999.
     * Returns 0 once the quota is exhausted.
     */
    public final long getRemainingRequests() {
        if (!((Boolean) isUpgraded.k())) {
            PrefEntry<Long> remaining = freeRemaining;
            Long value = (Long) remaining.k();
            return value.longValue() > 0 ? ((Long) remaining.k()).longValue() : 0L;
        } else {
            PrefEntry<Long> remaining = premiumRemaining;
            Long value = (Long) remaining.k();
            return value.longValue() > 0 ? ((Long) remaining.k()).longValue() : 0L;
        }
    }

    /** True when the current tier's quota is exhausted. */
    public final boolean isQuotaExhausted() {
        return getRemainingRequests() <= 0;
    }

    /** True if the user has upgraded. */
    public final boolean isUpgradedUser() {
        Boolean value = (Boolean) isUpgraded.k();
        return ((Boolean) value).booleanValue();
    }

    /** Stores a long value under the given key. */
    public final void saveLong(long value, String key) {
        settings.m(key, -1L).p(value);
    }

    /**
     * Records that one request was made for the current tier.
     * Decrements [freeRemaining] or [premiumRemaining] and increments the
     * lifetime total and last-request timestamp accordingly.
     */
    public final void recordRequest() {
        if (!((Boolean) isUpgraded.k())) {
            PrefEntry<Long> remaining = freeRemaining;
            Long value = (Long) remaining.k();
            if (value.longValue() > 0) {
                remaining.p(((Long) remaining.k()).longValue() - 1L);
            }
            PrefEntry<Long> total = totalFreeRequested;
            total.p(((Long) total.k()).longValue() + 1L);
            lastFreeRequestTime.p(Long.valueOf(System.currentTimeMillis()));
        } else {
            PrefEntry<Long> remaining = premiumRemaining;
            Long value = (Long) remaining.k();
            if (value.longValue() > 0) {
                remaining.p(((Long) remaining.k()).longValue() - 1L);
            }
            PrefEntry<Long> total = totalPremiumRequested;
            total.p(((Long) total.k()).longValue() + 1L);
            lastPremiumRequestTime.p(Long.valueOf(System.currentTimeMillis()));
        }
    }
}
