/*
 * Stand-in for the Play Billing client (com.android.billingclient:billing needs the Play Store app). It connects at
 * once, describes the products the app asks for with plain prices, and answers unpaid: a query lists no purchases
 * and a purchase flow ends with USER_CANCELED, never with a purchase. Only a test may make it report a purchase
 * (reportPurchaseForTest); such a purchase stays listed for the app that built the client. Every listener runs on
 * the main thread.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class BillingClient {
    static final String TAG = "BillingClient";

    /** The plain price of every product: 0.99 USD. */
    static final long PRICE_MICROS = 990_000L;
    static final String PRICE_CURRENCY = "USD";
    static final String PRICE_FORMATTED = "$0.99";
    /** A subscription renews monthly until cancelled (Play Billing's INFINITE_RECURRING). */
    static final String SUBSCRIPTION_PERIOD = "P1M";
    static final int INFINITE_RECURRING = 1;

    /** What the store holds for each app (its application context): the products' types and the purchases made. */
    private static final Map<Context, Store> STORES = new WeakHashMap<>();
    /** The client built last; reportPurchaseForTest reports to its listener. */
    private static WeakReference<BillingClient> latest = new WeakReference<>(null);

    private final Context context;
    private final PurchasesUpdatedListener listener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean connected;

    private BillingClient(Context context, PurchasesUpdatedListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public boolean isReady() {
        return connected;
    }

    /** Connects to the (local) store; the listener gets OK. */
    public void startConnection(BillingClientStateListener stateListener) {
        // Always succeeds here, so onBillingServiceDisconnected is never called and isReady stays
        // true once set; the real client reports a lost connection.
        connected = true;
        BillingResult ok = result(BillingResponseCode.OK, "");
        mainHandler.post(() -> stateListener.onBillingSetupFinished(ok));
    }

    /** Describes each product asked for, under the id and type asked for, at the plain price. */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
        if (!connected) {
            mainHandler.post(() -> responseListener.onProductDetailsResponse(disconnected(), new ArrayList<>()));
            return;
        }
        Store store = store();
        List<ProductDetails> details = new ArrayList<>();
        for (QueryProductDetailsParams.Product product : params.productList) {
            synchronized (STORES) {
                store.productTypes.put(product.productId, product.productType);
            }
            details.add(describe(product));
        }
        BillingResult ok = result(BillingResponseCode.OK, "");
        mainHandler.post(() -> responseListener.onProductDetailsResponse(ok, details));
    }

    /** Lists the app's purchases of the type asked for: none, unless a test reported one. */
    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
        if (!connected) {
            mainHandler.post(() -> responseListener.onQueryPurchasesResponse(disconnected(), new ArrayList<>()));
            return;
        }
        List<Purchase> purchases = new ArrayList<>();
        Store store = store();
        synchronized (STORES) {
            for (Purchase purchase : store.purchases) {
                String productId = purchase.getProducts().get(0);
                if (params.productType.equals(store.typeOf(productId))) {
                    purchases.add(purchase);
                }
            }
        }
        BillingResult ok = result(BillingResponseCode.OK, "");
        mainHandler.post(() -> responseListener.onQueryPurchasesResponse(ok, purchases));
    }

    /** The flow starts and the user leaves it: the purchases listener gets USER_CANCELED and no purchase. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!connected) {
            return disconnected();
        }
        // The activity, offer token and account id are not used in this stub; the real client
        // opens its purchase screen over the activity.
        String productId = params.productDetailsParamsList.get(0).productDetails.getProductId();
        Log.i(TAG, "launchBillingFlow " + productId + ": no store here, the purchase does not go through");
        BillingResult canceled = result(BillingResponseCode.USER_CANCELED, "The purchase was not made.");
        mainHandler.post(() -> listener.onPurchasesUpdated(canceled, null));
        return result(BillingResponseCode.OK, "");
    }

    /** Marks the app's purchase with the given token acknowledged; ITEM_NOT_OWNED when there is none. */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        if (!connected) {
            mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(disconnected()));
            return;
        }
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        Store store = store();
        synchronized (STORES) {
            for (int i = 0; i < store.purchases.size(); i++) {
                Purchase purchase = store.purchases.get(i);
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    store.purchases.set(i, withAcknowledged(purchase));
                    code = BillingResponseCode.OK;
                }
            }
        }
        BillingResult answer = result(code, code == BillingResponseCode.OK ? "" : "Item not owned.");
        mainHandler.post(() -> responseListener.onAcknowledgePurchaseResponse(answer));
    }

    /**
     * For tests only: records a purchase of the product for the app of the client built last, and reports it to
     * that client's purchases listener (OK with the purchase). Later purchase queries list it. Nothing in the app
     * calls this.
     */
    public static void reportPurchaseForTest(String productId) {
        BillingClient client;
        synchronized (STORES) {
            client = latest.get();
        }
        if (client == null) {
            throw new IllegalStateException("No BillingClient was built");
        }
        Store store = client.store();
        Purchase purchase;
        synchronized (STORES) {
            int number = store.purchases.size() + 1;
            boolean subscription = ProductType.SUBS.equals(store.typeOf(productId));
            try {
                JSONObject json = new JSONObject()
                        .put("orderId", "LOCAL." + number)
                        .put("packageName", client.context.getPackageName())
                        .put("productIds", new JSONArray().put(productId))
                        .put("purchaseTime", System.currentTimeMillis())
                        .put("purchaseState", Purchase.PurchaseState.PURCHASED)
                        .put("purchaseToken", "local-token-" + number + "-" + productId)
                        .put("acknowledged", false)
                        .put("autoRenewing", subscription);
                purchase = new Purchase(json.toString(), "");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            store.purchases.add(purchase);
        }
        BillingResult ok = result(BillingResponseCode.OK, "");
        client.mainHandler.post(() -> client.listener.onPurchasesUpdated(ok, Collections.singletonList(purchase)));
    }

    private Store store() {
        synchronized (STORES) {
            Store store = STORES.get(context);
            if (store == null) {
                store = new Store();
                STORES.put(context, store);
            }
            return store;
        }
    }

    private static ProductDetails describe(QueryProductDetailsParams.Product product) {
        if (ProductType.SUBS.equals(product.productType)) {
            ProductDetails.PricingPhase phase = new ProductDetails.PricingPhase(PRICE_FORMATTED, PRICE_MICROS,
                    PRICE_CURRENCY, SUBSCRIPTION_PERIOD, 0, INFINITE_RECURRING);
            List<ProductDetails.PricingPhase> phases = new ArrayList<>();
            phases.add(phase);
            List<ProductDetails.SubscriptionOfferDetails> offers = new ArrayList<>();
            offers.add(new ProductDetails.SubscriptionOfferDetails("local-offer-" + product.productId,
                    new ProductDetails.PricingPhases(phases)));
            // The title is the product id and the description is empty here; the real client gives
            // the ones set for the product in Google Play.
            return new ProductDetails(product.productId, product.productType, product.productId, "", null, offers);
        }
        ProductDetails.OneTimePurchaseOfferDetails offer =
                new ProductDetails.OneTimePurchaseOfferDetails(PRICE_FORMATTED, PRICE_MICROS, PRICE_CURRENCY);
        return new ProductDetails(product.productId, product.productType, product.productId, "", offer, null);
    }

    private static Purchase withAcknowledged(Purchase purchase) {
        try {
            JSONObject json = new JSONObject(purchase.getOriginalJson()).put("acknowledged", true);
            return new Purchase(json.toString(), purchase.getSignature());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service connection is disconnected.");
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }

    /** The products' types (as the app asked for them) and the purchases of one app. */
    private static final class Store {
        final Map<String, String> productTypes = new HashMap<>();
        final List<Purchase> purchases = new ArrayList<>();

        String typeOf(String productId) {
            String type = productTypes.get(productId);
            return type == null ? ProductType.INAPP : type;
        }
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Ignored in this stub, unlike the real builder, whose build() throws
         * IllegalArgumentException unless this was called.
         */
        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            Context app = context.getApplicationContext();
            BillingClient client = new BillingClient(app == null ? context : app, listener);
            synchronized (STORES) {
                latest = new WeakReference<>(client);
            }
            return client;
        }
    }

    public @interface BillingResponseCode {
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface ProductType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }
}
