package app.core;

import app.model.AnalyticsEvent;

import android.os.SystemClock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Logs PURCHASE_CANCEL at most once per second, across both billing listeners.
 * ConnectionStateListener uses kind 0 and PurchaseUpdateListener uses kind 1; both branches do the
 * same work on the BillingManager's shared lastCancelTime.
 */
public final class PurchaseCancelTask extends Lambda implements Function0 {
    public final int kind;
    public final BillingManager billingManager;

    public PurchaseCancelTask(BillingManager billingManager, int kind) {
        super(0);
        this.kind = kind;
        this.billingManager = billingManager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                long elapsedRealtime = SystemClock.elapsedRealtime();
                BillingManager billingManager = this.billingManager;
                // elapsedRealtime counts milliseconds since boot and is not affected by clock
                // changes. Example: with failures at 5000 and 5600 ms, the second is only 600 ms
                // later and is dropped. A failure at 6100 ms is 1100 ms after the last logged one
                // and is logged.
                if (elapsedRealtime - billingManager.lastCancelTime >= 1000) {
                    billingManager.lastCancelTime = SystemClock.elapsedRealtime();
                    billingManager.analytics.trackEvent(AnalyticsEvent.PURCHASE_CANCEL);
                }
                return Unit.INSTANCE;
            default:
                long elapsedRealtime2 = SystemClock.elapsedRealtime();
                BillingManager billingManager2 = this.billingManager;
                if (elapsedRealtime2 - billingManager2.lastCancelTime >= 1000) {
                    billingManager2.lastCancelTime = SystemClock.elapsedRealtime();
                    billingManager2.analytics.trackEvent(AnalyticsEvent.PURCHASE_CANCEL);
                }
                return Unit.INSTANCE;
        }
    }
}
