package app.core;

import app.billing.ProductDetailsData;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Connection state listener bound to the owning BillingManager.
 */
public final class ConnectionStateListener {

    public final BillingManager owner;

    public ConnectionStateListener(BillingManager billingManager) {
        this.owner = billingManager;
    }

    /** In-app product prices by product id, published as (id, details) pairs on purchaseUpdates. */
    public final void onPricesUpdated(Map<String, List<ProductDetailsData>> prices) {
        this.owner.purchaseUpdates.onNext(MapsKt.toList(prices));
    }

    /** A purchase failed or was cancelled: reported as PURCHASE_CANCEL (at most once a second). */
    public final void onPurchaseFailed() {
        new PurchaseCancelTask(this.owner, 0).invoke();
    }
}
