package app.billing

import app.billing.BillingManagerCoroutines

/**
 * Delegates to the host's restore.
 */
internal suspend fun restorePurchasesCoroutine(host: BillingManagerCoroutines) {
    host.restore()
}
