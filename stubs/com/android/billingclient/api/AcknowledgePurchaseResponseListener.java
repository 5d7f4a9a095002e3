/*
 * Stand-in for Play Billing's acknowledge callback (com.android.billingclient:billing needs the Play Store app).
 */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
