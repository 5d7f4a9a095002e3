package app.common;

import app.billing.BillingRepository;

/**
 * Holds the billing host that BillingManager.connect builds; the purchase screen reaches it through
 * getHelper().
 */
public final class IapConnector {
    /**
     * Null until BillingManager.connect sets it.
     */
    public BillingRepository billingService;

    public final BillingRepository getBillingService() {
        return this.billingService;
    }

    /**
     * The same field as getBillingService, under the name the purchase screen calls.
     */
    public final BillingRepository getHelper() {
        return this.billingService;
    }
}
