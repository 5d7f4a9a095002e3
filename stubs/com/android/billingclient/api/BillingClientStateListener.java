/*
 * Stand-in for Play Billing's connection callback (com.android.billingclient:billing needs the Play Store app).
 */
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);

    void onBillingServiceDisconnected();
}
