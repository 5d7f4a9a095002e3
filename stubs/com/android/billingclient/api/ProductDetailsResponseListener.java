/*
 * Stand-in for Play Billing's product-details callback (com.android.billingclient:billing needs the Play Store app).
 */
package com.android.billingclient.api;

import java.util.List;

public interface ProductDetailsResponseListener {
    void onProductDetailsResponse(BillingResult billingResult, List<ProductDetails> productDetailsList);
}
