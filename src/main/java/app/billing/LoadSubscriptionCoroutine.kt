package app.billing

import app.billing.BillingManagerCoroutines

/**
 * Calls the same loadBilling as the billing load, not a separate subscription call.
 */
internal suspend fun loadSubscriptionCoroutine(host: BillingManagerCoroutines) {
    host.loadBilling()
}
