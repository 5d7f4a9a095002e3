/*
 * Applies one purchase result to the billing manager behind each registered listener. Mode 0 walks
 * purchaseUpdateListeners and matches the weekly and yearly SKUs; any other mode walks
 * connectionStateListeners and matches the lifetime SKU. For a match, the manager's prefs are
 * marked as upgraded and the order id is stored. fromCache decides whether a purchase-success
 * analytics event is also sent. A SKU that matches none of the checked names changes nothing.
 */
package app.billing;

import app.model.AnalyticsEvent;
import app.core.AnalyticsTracker;
import app.core.BillingManager;
import app.core.ConnectionStateListener;
import app.core.PurchaseUpdateListener;
import app.di.LambdaProvider;
import java.util.Iterator;
import app.prefs.AppPrefs;
import kotlin.jvm.internal.Intrinsics;
import app.util.ContextHelper;

public final class PurchaseUpdateTask implements Runnable {
    /**
     * 0 selects the subscription path; every other value selects the lifetime path.
     */
    public final int mode;
    public final BillingRepository owner;
    public final PurchaseInfo purchase;
    /**
     * Selects the branch: when true no analytics event is sent, and when false a PURCHASE_SUCCESS
     * event is sent for each matching listener.
     */
    public final boolean fromCache;

    public PurchaseUpdateTask(BillingRepository repository, PurchaseInfo purchaseInfo, boolean fromCache, int mode) {
        this.mode = mode;
        this.owner = repository;
        this.purchase = purchaseInfo;
        this.fromCache = fromCache;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                // weekly and yearly subscriptions
                BillingRepository repository = this.owner;
                PurchaseInfo purchaseInfo = this.purchase;
                Iterator it = repository.purchaseUpdateListeners.iterator();
                while (it.hasNext()) {
                    PurchaseUpdateListener listener = (PurchaseUpdateListener) it.next();
                    // The SKU is read per listener but comes from the same purchase, so every
                    // listener sees the same value; it must be non-null because equals is called
                    // on it.
                    String sku = purchaseInfo.sku;
                    boolean cached = this.fromCache;
                    String orderId = purchaseInfo.orderId;
                    if (cached) {
                        // getClass() serves only as a null check, throwing NullPointerException
                        // for a null listener.
                        listener.getClass();
                        if (sku.equals("buy_week")) {
                            BillingManager manager = listener.owner;
                            // Publishes true on upgradeState, then persists the upgraded flag, the
                            // SKU name and the order id in prefs.
                            manager.upgradeState.onNext(true);
                            AppPrefs appPrefs = manager.prefs;
                            appPrefs.isUpgraded.set(true);
                            appPrefs.skuPurchased.set("buy_week");
                            // A null order id is stored as the text "null", so purchasedOrderId
                            // never receives null from this task.
                            if (orderId == null) {
                                orderId = "null";
                            }
                            appPrefs.purchasedOrderId.set(orderId);
                        } else if (sku.equals("buy_year")) {
                            BillingManager manager = listener.owner;
                            manager.upgradeState.onNext(true);
                            AppPrefs appPrefs = manager.prefs;
                            appPrefs.isUpgraded.set(true);
                            appPrefs.skuPurchased.set("buy_year");
                            if (orderId == null) {
                                orderId = "null";
                            }
                            appPrefs.purchasedOrderId.set(orderId);
                        }
                    } else {
                        listener.getClass();
                        if (sku.equals("buy_week")) {
                            BillingManager manager = listener.owner;
                            manager.upgradeState.onNext(true);
                            AppPrefs appPrefs = manager.prefs;
                            appPrefs.isUpgraded.set(true);
                            appPrefs.skuPurchased.set("buy_week");
                            if (orderId == null) {
                                orderId = "null";
                            }
                            appPrefs.purchasedOrderId.set(orderId);
                            // Only the non-cached branches reach this: after the prefs are
                            // written, the PURCHASE_SUCCESS event for this tracker is handed to
                            // ContextHelper.execute, once per matching listener.
                            AnalyticsTracker tracker = manager.analytics;
                            tracker.getClass();
                            ContextHelper.execute(new LambdaProvider(tracker, 2, AnalyticsEvent.PURCHASE_SUCCESS));
                        } else if (sku.equals("buy_year")) {
                            BillingManager manager = listener.owner;
                            manager.upgradeState.onNext(true);
                            AppPrefs appPrefs = manager.prefs;
                            appPrefs.isUpgraded.set(true);
                            appPrefs.skuPurchased.set("buy_year");
                            if (orderId == null) {
                                orderId = "null";
                            }
                            appPrefs.purchasedOrderId.set(orderId);
                            AnalyticsTracker tracker = manager.analytics;
                            tracker.getClass();
                            ContextHelper.execute(new LambdaProvider(tracker, 2, AnalyticsEvent.PURCHASE_SUCCESS));
                        }
                    }
                }
                return;
            default:
                // lifetime purchase
                BillingRepository repository2 = this.owner;
                PurchaseInfo purchaseInfo2 = this.purchase;
                // Only this branch null-checks the repository; mode 0 dereferences owner directly.
                Intrinsics.checkNotNullParameter(repository2, "this$0");
                Iterator it2 = repository2.connectionStateListeners.iterator();
                while (it2.hasNext()) {
                    ConnectionStateListener lifetimeListener = (ConnectionStateListener) it2.next();
                    lifetimeListener.getClass();
                    String sku = purchaseInfo2.sku;
                    boolean cached = this.fromCache;
                    String orderId = purchaseInfo2.orderId;
                    if (cached) {
                        // A cached lifetime purchase updates state exactly as a cached
                        // subscription does, but with the buy_lifetime SKU.
                        if (sku.equals("buy_lifetime")) {
                            BillingManager manager = lifetimeListener.owner;
                            manager.upgradeState.onNext(true);
                            AppPrefs appPrefs = manager.prefs;
                            appPrefs.isUpgraded.set(true);
                            appPrefs.skuPurchased.set("buy_lifetime");
                            if (orderId == null) {
                                orderId = "null";
                            }
                            appPrefs.purchasedOrderId.set(orderId);
                        }
                    } else if (sku.equals("buy_lifetime")) {
                        // The non-cached lifetime path sends the analytics event before writing
                        // prefs and writes only isUpgraded and purchasedOrderId. It neither
                        // publishes to upgradeState nor sets skuPurchased.
                        BillingManager manager2 = lifetimeListener.owner;
                        AnalyticsTracker tracker = manager2.analytics;
                        tracker.getClass();
                        ContextHelper.execute(new LambdaProvider(tracker, 2, AnalyticsEvent.PURCHASE_SUCCESS));
                        manager2.prefs.isUpgraded.set(true);
                        AppPrefs appPrefs2 = manager2.prefs;
                        if (orderId == null) {
                            orderId = "null";
                        }
                        appPrefs2.purchasedOrderId.set(orderId);
                    }
                }
                return;
        }
    }
}
