package app.model;

/**
 * Events sent to analytics through AnalyticsTracker.trackEvent; the constant's name is the key of the
 * event's one bundle entry.
 */
public enum AnalyticsEvent {
    /**
     * Renaming a constant changes the bundle key sent to analytics.
     */
    PURCHASE_SUCCESS,
    PURCHASE_CANCEL,
    CLICKED_INVITE,
    CLICKED_RATING,
    CLICKED_SUPPORT,
    /** A chat request got its reply. */
    REQUEST_SUCCESS
}
