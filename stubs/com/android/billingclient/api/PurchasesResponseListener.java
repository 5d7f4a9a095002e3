/*
 * Stand-in for Play Billing's purchases-query callback (com.android.billingclient:billing needs the Play Store app).
 */
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases);
}
