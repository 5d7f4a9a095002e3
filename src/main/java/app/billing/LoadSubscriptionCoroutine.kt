/*
 * Calls the repository's billing load, the same call loadBillingCoroutine makes.
 */
package app.billing

internal suspend fun loadSubscriptionCoroutine(host: BillingRepository) {
    host.loadBilling()
}
