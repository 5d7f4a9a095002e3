package app.billing

import app.billing.BillingManagerCoroutines

/**
 * Suspends until the host's billing load finishes.
 */
internal suspend fun loadBillingCoroutine(host: BillingManagerCoroutines) {
    host.loadBilling()
}
