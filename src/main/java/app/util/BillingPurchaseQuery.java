/*
 * Suspends until the billing client reports a purchase query result by bridging its callback style
 * to a CompletableDeferredImpl. A ResponseCallback wraps the deferred and is the single point that
 * every branch answers. If the client is not ready or the product type is empty, it answers at
 * once. Otherwise the query is handed to a worker under a timeout, and the listener is answered
 * directly only when that hand-off returns null. Each early failure is logged with a BillingHelper
 * payload before the listener is answered. The method ends by awaiting the deferred with the
 * caller's continuation.
 */
package app.util;

import android.text.TextUtils;

import app.worker.BillingCallable;
import billing.response.ResponseInfo;
import billingapi.BillingClient;
import billingapi.BillingResponses;
import billingquery.QueryRequest;

public abstract class BillingPurchaseQuery {
    public static final Object queryPurchasesAsync(BillingClient billingClient, QueryRequest queryRequest, continuations.ContinuationImpl continuation) {
        jobs.CompletableDeferredImpl completableDeferredImpl = new jobs.CompletableDeferredImpl(true);
        completableDeferredImpl.makeCompleting$kotlinx_coroutines_core(null);
        listeners.ResponseCallback listener = new listeners.ResponseCallback(18, completableDeferredImpl);
        BillingClient billingClient2 = billingClient;
        // When the client is not ready, nothing is scheduled: event type 2 is logged, and the
        // listener gets notReady with the h_2.n value.
        if (!billingClient2.isReady()) {
            com.google.android.gms.internal.vision.k_2 logger = billingClient2.logger;
            ResponseInfo responseInfo = BillingResponses.notReady;
            logger.F(BillingHelper.createLoggingPayload(2, 9, responseInfo));
            com.google.android.gms.internal.play_billing.c_2 defaultEntry = com.google.android.gms.internal.play_billing.e_2.k;
            listener.respond(responseInfo, com.google.android.gms.internal.play_billing.h_2.n);
        }
        else {
            QueryRequest queryRequest2 = queryRequest;
            String productType = queryRequest2.productType;
            // TextUtils.isEmpty rejects both a null and an empty product type before any work is
            // scheduled; this case is logged as event type 50.
            if (TextUtils.isEmpty(productType)) {
                com.google.android.gms.internal.play_billing.n_2.e("BillingClient", "Please provide a valid product type.");
                com.google.android.gms.internal.vision.k_2 logger = billingClient2.logger;
                ResponseInfo invalidProduct = BillingResponses.invalidProduct;
                logger.F(BillingHelper.createLoggingPayload(50, 9, invalidProduct));
                com.google.android.gms.internal.play_billing.c_2 defaultEntry = com.google.android.gms.internal.play_billing.e_2.k;
                listener.respond(invalidProduct, com.google.android.gms.internal.play_billing.h_2.n);
            }
            else if (billingClient2.executeWithTimeout(new BillingCallable(billingClient, productType, listener, 3), 30000L, new timeouts.TimeoutRunnable(billingClient2, listener, 11, false), billingClient2.getHandler()) == null) {
                ResponseInfo defaultInfo = billingClient2.getDefaultInfo();
                billingClient2.logger.F(BillingHelper.createLoggingPayload(25, 9, defaultInfo));
                com.google.android.gms.internal.play_billing.c_2 defaultEntry = com.google.android.gms.internal.play_billing.e_2.k;
                listener.respond(defaultInfo, com.google.android.gms.internal.play_billing.h_2.n);
            }
        }
        // The deferred is awaited on every branch, so each branch must end with the listener being
        // answered, or the caller stays suspended.
        return completableDeferredImpl.await(continuation);
    }
}
