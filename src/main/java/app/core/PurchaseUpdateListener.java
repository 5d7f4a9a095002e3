package app.core;

import app.billing.ProductDetailsData;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;

/**
 * Purchase update listener bound to the owning BillingManager.
 */
public final class PurchaseUpdateListener {

    public final BillingManager owner;

    public PurchaseUpdateListener(BillingManager billingManager) {
        this.owner = billingManager;
    }

    /** Subscription prices by product id, published as (id, details) pairs on productDetails. */
    public final void onPricesUpdated(Map<String, List<ProductDetailsData>> prices) {
        this.owner.productDetails.onNext(MapsKt.toList(prices));
    }

    /** A purchase failed or was cancelled: reported as PURCHASE_CANCEL (at most once a second). */
    public final void onPurchaseFailed() {
        new PurchaseCancelTask(this.owner, 1).invoke();
    }
}
