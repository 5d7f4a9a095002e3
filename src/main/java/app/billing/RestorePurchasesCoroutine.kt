/*
 * Exposes the repository's restore call as an internal suspend function.
 */
package app.billing

internal suspend fun restorePurchasesCoroutine(host: BillingRepository) {
    host.restore()
}
