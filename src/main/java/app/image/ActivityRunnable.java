package app.image;

import android.app.Activity;

/**
 * Screen-change animation, run right after an activity is started or finished: kind 0 after a
 * screen closes, 1 after the purchase screen closes, 2 after it opens, 3 after the splash opens the
 * main screen. Each change cross-fades.
 */
public final class ActivityRunnable implements Runnable {
    public final Activity activity;
    public final int kind;

    public ActivityRunnable(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Every kind gets the same fade; it takes effect only right after startActivity or finish.
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
