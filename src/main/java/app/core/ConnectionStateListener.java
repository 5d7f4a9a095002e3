package app.core;

/**
 * Connection state listener bound to the owning BillingManager.
 */
public final class ConnectionStateListener {

    public final BillingManager billingManager;

    public ConnectionStateListener(BillingManager billingManager) {
        this.billingManager = billingManager;
    }
}
