/*
 * Holds a BillingManager; connect registers one on the billing service's connectorListeners.
 */
package app.core;

public final class ConnectorHolder {

    public final BillingManager billingManager;

    public ConnectorHolder(BillingManager billingManager) {
        this.billingManager = billingManager;
    }
}
