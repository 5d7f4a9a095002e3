/*
 * Exposes the repository's billing load as an internal suspend function.
 */
package app.billing

internal suspend fun loadBillingCoroutine(host: BillingRepository) {
    host.loadBilling()
}
