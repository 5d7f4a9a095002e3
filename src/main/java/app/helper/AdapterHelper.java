package app.helper;

import android.app.Activity;

import app.util.ActivityLaunchers;

/**
 * Screen helper of the history tab: its banner opens the purchase screen.
 */
public final class AdapterHelper {
    /**
     * Holds the activity it was built with; the purchase screen is started from it.
     */
    public final Activity activity;

    public AdapterHelper(Activity activity) {
        this.activity = activity;
    }

    public final void showPremium() {
        ActivityLaunchers.startIap(activity);
    }
}
