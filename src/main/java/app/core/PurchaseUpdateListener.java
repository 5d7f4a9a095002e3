package app.core;

/**
 * Purchase update listener bound to the owning BillingManager.
 */
public final class PurchaseUpdateListener {

    public final BillingManager billingManager;

    public PurchaseUpdateListener(BillingManager billingManager) {
        this.billingManager = billingManager;
    }
}
