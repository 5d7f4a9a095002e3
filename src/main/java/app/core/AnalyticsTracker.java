/*
 * Wraps a FirebaseAnalytics instance and the app's AppPrefs. trackEvent does not log directly: it
 * hands the event and this tracker to a LambdaProvider with selector 2, which
 * ContextHelper.runSafely then executes.
 */
package app.core;

import app.di.LambdaProvider;
import app.model.AnalyticsEvent;
import app.prefs.AppPrefs;
import app.util.ContextHelper;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsTracker {

    public final FirebaseAnalytics analytics;
    public final AppPrefs prefs;

    public AnalyticsTracker(FirebaseAnalytics firebaseAnalytics, AppPrefs prefs) {
        Intrinsics.checkNotNullParameter(firebaseAnalytics, "firebaseAnalytics");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.analytics = firebaseAnalytics;
        this.prefs = prefs;
    }

    public final void trackEvent(final AnalyticsEvent event) {
        ContextHelper.runSafely(new LambdaProvider(this, 2, event));
    }
}
