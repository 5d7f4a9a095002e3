package app.billing

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.core.ConnectionStateListener
import app.core.ConnectorHolder
import app.core.PurchaseUpdateListener
import app.prefs.AppPrefs
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import io.reactivex.subjects.BehaviorSubject
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * The billing host that BillingManager.connect builds: it is the billing client's purchases listener,
 * keeps the details of the app's products, and hands prices, owned purchases and failed purchases to
 * the listeners BillingManager registers. In-app products are the non-consumable and consumable ids,
 * subscriptions the subscription ids. The premium state itself is written only by PurchaseUpdateTask,
 * for a purchase the billing client reported.
 */
class BillingRepository(
    @JvmField val context: Context,
    nonConsumableKeys: List<String>,
    consumableKeys: List<String>,
    subscriptionKeys: List<String>,
    @JvmField val preferences: AppPrefs,
    @JvmField val stateIsUpgrade: BehaviorSubject<Boolean>,
) : PurchasesUpdatedListener, AcknowledgePurchaseResponseListener {

    /** Built by BillingManager.connect with this repository as its purchases listener. */
    @JvmField
    var billingClient: BillingClient? = null

    /** Set once BillingManager.connect has started the client's connection. */
    @JvmField
    var connectionStarted = false

    /** Told the connection state (ListenerNotifier). */
    @JvmField
    val connectorListeners = ArrayList<ConnectorHolder>()

    /** Told the subscriptions' prices and owned or failed subscription purchases. */
    @JvmField
    val purchaseUpdateListeners = ArrayList<PurchaseUpdateListener>()

    /** Told the in-app products' prices and owned or failed in-app purchases. */
    @JvmField
    val connectionStateListeners = ArrayList<ConnectionStateListener>()

    /**
     * Non-consumables first, then consumables; both are queried as in-app products.
     */
    @JvmField
    val inappProductIds: List<String> = nonConsumableKeys + consumableKeys

    /**
     * Also picks the PurchaseUpdateTask mode: only an id found here counts as a subscription (mode
     * 0).
     */
    @JvmField
    val subsProductIds: List<String> = subscriptionKeys

    /** The details the client gave, by product id; read and written on the main thread. */
    private val productDetails = HashMap<String, ProductDetails>()

    /**
     * PurchaseUpdateTask is posted here, so it runs on the main thread whichever thread the client
     * calls back on.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    fun log(message: String) {
        Log.d(TAG, message)
    }

    /** Whether the client is connected and has described [sku], so that a purchase of it can start. */
    fun isReady(sku: String): Boolean = billingClient?.isReady == true && productDetails.containsKey(sku)

    /**
     * Starts the store's purchase flow of [sku] from [activity]: a subscription with its first offer, an
     * in-app product with its one-time offer. The outcome comes to onPurchasesUpdated. The preferred
     * account id ([profileId]) wins over [accountId]. Does nothing for a product the client has not
     * described (see isReady).
     */
    fun launchPurchase(activity: Activity, sku: String, type: String, accountId: String?, profileId: String?) {
        // The client is read once, so the checks and the launch use the same instance.
        val client = billingClient
        val details = productDetails[sku]
        // Without details from queryProductDetails no flow starts, and the caller learns of it
        // only through the log.
        if (client == null || details == null) {
            log("launchPurchase: $sku is not ready")
            return
        }
        val product = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        // Only subscriptions take an offer token; with no offer the flow starts without one.
        if (type == BillingClient.ProductType.SUBS) {
            details.subscriptionOfferDetails?.firstOrNull()?.let { product.setOfferToken(it.offerToken) }
        }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(product.build()))
        (profileId ?: accountId)?.let { params.setObfuscatedAccountId(it) }
        // The result only says whether the flow started; the purchase itself arrives in
        // onPurchasesUpdated.
        val result = client.launchBillingFlow(activity, params.build())
        log("launchPurchase($sku): $result")
    }

    /** Loads the owned in-app purchases and subscriptions and hands them to the listeners. */
    suspend fun loadBilling() {
        firstStep(this)
    }

    /** Asks the store again for the owned purchases and hands them to the listeners as restored ones. */
    suspend fun restore() {
        secondStep(this)
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        // OK with a null list counts as a failure too; every other code, cancellation included,
        // tells both listener lists onPurchaseFailed.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && purchases != null) {
            processPurchases(purchases, restored = false)
            return
        }
        log("onPurchasesUpdated: $billingResult")
        for (listener in purchaseUpdateListeners) {
            listener.onPurchaseFailed()
        }
        for (listener in connectionStateListeners) {
            listener.onPurchaseFailed()
        }
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        // Only logged; a purchase still unacknowledged is acknowledged again when processPurchases
        // next sees it.
        log("onAcknowledgePurchaseResponse: $billingResult")
    }

    private suspend fun queryOwnedPurchases() {
        // In-app first, then subscriptions; each query finishes before the next one starts.
        for (type in listOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)) {
            processPurchases(queryPurchases(type), restored = true)
        }
    }

    private suspend fun queryPurchases(productType: String): List<Purchase> {
        // With no client there is nothing owned to report: an empty list, not an error.
        val client = billingClient ?: return emptyList()
        val params = QueryPurchasesParams.newBuilder().setProductType(productType).build()
        // Resumed exactly once in either branch; a failed query counts as no purchases, so the
        // caller never gets an exception.
        return suspendCancellableCoroutine { continuation ->
            client.queryPurchasesAsync(params) { billingResult, purchases ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    continuation.resume(purchases)
                } else {
                    log("queryPurchases($productType): $billingResult")
                    continuation.resume(emptyList())
                }
            }
        }
    }

    /**
     * Posts one PurchaseUpdateTask per purchased product (mode 0 for a subscription, 1 for an in-app
     * product) and acknowledges the purchases not acknowledged yet. Pending purchases are only logged.
     */
    private fun processPurchases(purchases: List<Purchase>, restored: Boolean) {
        for (purchase in purchases) {
            // Pending purchases post no task and are not acknowledged, since the loop moves on
            // before both.
            if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) {
                log("processPurchases: ${purchase.products} is not purchased (state ${purchase.purchaseState})")
                continue
            }
            // One purchase can hold several products; each gets its own task, all sharing the
            // purchase's token.
            for (sku in purchase.products) {
                val info = PurchaseInfo(
                    purchase.purchaseState, purchase.developerPayload, purchase.isAcknowledged,
                    purchase.isAutoRenewing, purchase.orderId, purchase.originalJson, purchase.packageName,
                    purchase.purchaseTime, purchase.purchaseToken, purchase.signature, sku,
                    purchase.accountIdentifiers,
                )
                // Any id not in subsProductIds, unknown ones included, goes as in-app (mode 1).
                mainHandler.post(PurchaseUpdateTask(this, info, restored, if (sku in subsProductIds) 0 else 1))
            }
            // Acknowledged once per pass; the answer comes to onAcknowledgePurchaseResponse.
            if (!purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient?.acknowledgePurchase(params, this)
            }
        }
    }

    /** Hands the prices of one product type to its listeners: subscriptions or in-app products. */
    private fun updatePrices(productType: String, detailsList: List<ProductDetails>) {
        // Keeps the order the client returned the details in; a repeated id keeps its last entry.
        val prices = LinkedHashMap<String, List<ProductDetailsData>>()
        for (details in detailsList) {
            prices[details.productId] = priceData(details)
        }
        // Subscriptions go to purchaseUpdateListeners; every other type goes to
        // connectionStateListeners.
        if (productType == BillingClient.ProductType.SUBS) {
            for (listener in purchaseUpdateListeners) {
                listener.onPricesUpdated(prices)
            }
        } else {
            for (listener in connectionStateListeners) {
                listener.onPricesUpdated(prices)
            }
        }
    }

    /** The one-time offer of an in-app product, or every pricing phase of a subscription's offers. */
    private fun priceData(details: ProductDetails): List<ProductDetailsData> {
        val oneTime = details.oneTimePurchaseOfferDetails
        // Only in-app products have a one-time offer; a subscription falls through to its offers.
        if (oneTime != null) {
            return listOf(
                ProductDetailsData(
                    details.title, details.description, oneTime.formattedPrice,
                    oneTime.priceAmountMicros / MICROS, oneTime.priceCurrencyCode, null, null, null,
                )
            )
        }
        // Every phase of every offer, so a free trial and its paid phase are separate entries; no
        // offers give an empty list.
        return details.subscriptionOfferDetails.orEmpty()
            .flatMap { it.pricingPhases.pricingPhaseList }
            .map { phase ->
                ProductDetailsData(
                    details.title, details.description, phase.formattedPrice,
                    phase.priceAmountMicros / MICROS, phase.priceCurrencyCode, phase.billingCycleCount,
                    phase.billingPeriod, phase.recurrenceMode,
                )
            }
    }

    companion object {
        private const val TAG = "BillingRepository"
        /**
         * Prices come in millionths of the currency unit: 4_990_000 micros / 1_000_000.0 = 4.99.
         */
        private const val MICROS = 1_000_000.0

        /** Body of loadBilling (its continuation is FirstStepContinuation's shape). */
        @JvmStatic
        suspend fun firstStep(repository: BillingRepository) {
            // Same query as secondStep; both pass restored = true to processPurchases.
            repository.queryOwnedPurchases()
        }

        /** Body of restore (its continuation is SecondStepContinuation's shape). */
        @JvmStatic
        suspend fun secondStep(repository: BillingRepository) {
            repository.queryOwnedPurchases()
        }

        /**
         * Asks the client for the details of [productIds] (empty ids name no product), keeps them,
         * hands their prices to the listeners and then runs [done], also when there is nothing to ask
         * or the client is not connected.
         */
        @JvmStatic
        fun queryProductDetails(
            repository: BillingRepository,
            productIds: List<String>,
            productType: String,
            done: () -> Any?,
        ) {
            val client = repository.billingClient
            // Empty ids are dropped; if none remain the client is not asked.
            val products = productIds.filter { it.isNotEmpty() }.map {
                QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(productType).build()
            }
            // done also runs on this early return, so a caller waiting on it always goes on.
            if (client == null || !client.isReady || products.isEmpty()) {
                repository.log("queryProductDetails($productType): billing is not ready or no product to ask for")
                done()
                return
            }
            val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
            client.queryProductDetailsAsync(params) { billingResult, detailsList ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    for (details in detailsList) {
                        // Details are stored before the prices go out, so a listener reacting to a
                        // price finds that product's details already kept.
                        repository.productDetails[details.productId] = details
                    }
                    repository.updatePrices(productType, detailsList)
                } else {
                    repository.log("queryProductDetails($productType): $billingResult")
                }
                // Runs after success and failure alike; a failed query leaves earlier details in
                // place.
                done()
            }
        }
    }
}
