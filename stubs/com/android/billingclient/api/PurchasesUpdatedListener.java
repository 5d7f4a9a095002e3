/*
 * Stand-in for Play Billing's purchase-update callback (com.android.billingclient:billing needs the Play Store app).
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
    /** purchases is null when the result is not OK. */
    void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
