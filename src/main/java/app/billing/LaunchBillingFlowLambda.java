/*
 * Turns one ProductDetails into a Play billing purchase. It builds and validates
 * ProductDetailsParams and BillingFlowParams, then checks the repository's BillingClient for a
 * listener, a connection and the needed feature support. It builds the buy-intent Bundle and runs
 * a PurchaseTask or BillingCallable through executeAsync, waits up to 5000 ms for the resulting
 * Bundle and, on response code 0, starts ProxyBillingActivity with its BUY_INTENT. Failures after
 * the client is fetched are logged, most are handed to client.deliverResult, and the method
 * returns ResultHolder.INSTANCE; validation failures before that throw instead.
 */
package app.billing;

import app.util.BillingHelper;

import app.worker.BillingCallable;

import billing.response.ResponseInfo;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import billingclient.BillingClient;
import billingclient.BillingResponses;
import billingclient.ExtraParams;
import billingclient.ProductDetails;
import billingclient.ProductDetailsParams;
import billingclient.PurchaseTask;
import billingclient.PurchasesReceiver;
import billingclient.SubscriptionOfferDetails;

import collections.ListUtils;
import core.ResultHolder;
import functions.Function1;
import iterators.IteratorUtils;
import params.BillingFlowParams;
import runtime.Intrinsics;
import runtime.SuspendLambda;

import com.android.billingclient.api.ProxyBillingActivity;
import com.google.android.gms.internal.play_billing.e_2;
import com.google.android.gms.internal.play_billing.n_2;
import com.google.android.gms.internal.vision.k_2;
import com.galnobex.openai.chatgpt.feature.iap.IapActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class LaunchBillingFlowLambda extends SuspendLambda implements Function1 {
    /**
     * productType "subs" switches the offer token to the first subscription offer; accountId and
     * preferredAccountId choose the account id placed in the buy bundle.
     */
    public final String productType, accountId, preferredAccountId;
    public final BillingRepository repository;
    /**
     * activity is both the source of the PROXY_PACKAGE intent extra and the Activity that starts
     * ProxyBillingActivity.
     */
    public final IapActivity activity;
    public LaunchBillingFlowLambda(String productType, String accountId, String preferredAccountId, BillingRepository repository, IapActivity activity) {
        super(1);
        this.productType = productType;
        this.accountId = accountId;
        this.preferredAccountId = preferredAccountId;
        this.repository = repository;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        ProductDetails productDetails = (ProductDetails) value;
        if (productDetails != null) {
            ArrayList productParamsList = new ArrayList();

            // The product details go into builder.k and the offer token into builder.l; both are
            // null-checked below before ProductDetailsParams is built from this builder.
            k_2 builder = new k_2(23, false);

            // The one-time offer token is used unless a subscription offer replaces it
            builder.k = productDetails;
            // If the product has no one-time offer, the token stays null unless the subscription
            // branch sets it, and the null check then throws.
            if (productDetails.oneTimePurchaseOffer() != null) {
                builder.l = productDetails.oneTimePurchaseOffer().offerToken;
            }

            // Only the first subscription offer is consulted, and only for productType "subs"; if
            // that lookup gives null, the one-time token, if any, is kept.
            if (productType.equals("subs")) {
                ArrayList subscriptionOfferDetails = productDetails.subscriptionOfferDetails;
                if (subscriptionOfferDetails != null) {
                    SubscriptionOfferDetails offerDetails = (SubscriptionOfferDetails) ListUtils.getOrNull(0, subscriptionOfferDetails);
                    if (offerDetails != null) {
                        builder.l = offerDetails.offerToken;
                    }
                }
            }

            // These exceptions reach the caller of invoke directly; they are not reported through
            // deliverResult.
            if ((ProductDetails) builder.k == null) {
                throw new NullPointerException("ProductDetails is required for constructing ProductDetailsParams.");
            }
            if ((String) builder.l == null) {
                throw new NullPointerException("offerToken is required for constructing ProductDetailsParams.");
            }

            productParamsList.add(new ProductDetailsParams(builder));
            // The list holds exactly the one params object just built, so the checks below run on
            // a single element.
            ArrayList productDetailsParamsList = new ArrayList(productParamsList);


            // preferredAccountId wins when both are set: accountId "a" with preferredAccountId "b"
            // gives "b", only "a" gives "a", and neither leaves null, in which case no accountId
            // key is put into the bundle.
            String obfuscatedAccountId = null;
            if (accountId != null) {
                obfuscatedAccountId = accountId;
            }
            if (preferredAccountId != null) {
                obfuscatedAccountId = preferredAccountId;
            }

            boolean emptyPD = productDetailsParamsList.isEmpty();
            if (emptyPD) {
                throw new IllegalArgumentException(
                        "Details of the products must be provided.");
            }

            ProductDetailsParams detailsParams = (ProductDetailsParams) productDetailsParamsList.get(0);
            // Every product after the first must match the first product's productType unless its
            // own type is play_pass_subs; index 0 is only null-checked.
            for (int i = 0; i < productDetailsParamsList.size(); ++i) {
                ProductDetailsParams detailsParams1 = (ProductDetailsParams) productDetailsParamsList.get(i);
                if (detailsParams1 == null) {
                    throw new IllegalArgumentException(
                            "ProductDetailsParams cannot be null.");
                }

                if (i != 0) {
                    ProductDetails details = detailsParams1.productDetails;
                    if (!details.productType.equals(detailsParams.productDetails.productType)) {
                        String otherType = details.productType;
                        if (!otherType.equals("play_pass_subs")) {
                            throw new IllegalArgumentException(
                                    "All products should have same ProductType.");
                        }
                    }
                }
            }

            // All products must share one package name, unless play pass subscriptions are involved
            String packageName = detailsParams.productDetails.json.optString("packageName");
            // The comparison is skipped whenever the first product or the current one is
            // play_pass_subs.
            for (Object paramsObject : productDetailsParamsList) {
                ProductDetailsParams otherParams = (ProductDetailsParams) paramsObject;
                if (!detailsParams.productDetails.productType.equals("play_pass_subs")) {
                    if (!otherParams.productDetails.productType.equals("play_pass_subs")) {
                        if (!packageName.equals(otherParams.productDetails.json.optString("packageName"))) {
                            throw new IllegalArgumentException(
                                    "All products must have the same package name.");
                        }
                    }
                }
            }

            BillingFlowParams mParams = new BillingFlowParams();
            // packageNameSet is true when the first product's json has a non-empty packageName;
            // like an account id, it later makes extraParamsSupported a requirement.
            mParams.packageNameSet = !emptyPD && !((ProductDetailsParams) productDetailsParamsList.get(0)).productDetails.json.optString("packageName").isEmpty();
            mParams.obfuscatedAccountId = obfuscatedAccountId;

            boolean containSkuParams =
                    !(TextUtils.isEmpty(null) && TextUtils.isEmpty(null));
            boolean containSkuDetailsToken =
                    (!TextUtils.isEmpty(null));

            if (containSkuParams && containSkuDetailsToken) {
                throw new IllegalArgumentException(
                        "Please provide Old SKU purchase information(token/id) or original external "
                                + "transaction id, not both.");
            }

            mParams.extraParams = new ExtraParams();
            mParams.skuDetailsList = new ArrayList();
            // skuDetailsList starts empty here, so later steps build the purchase from
            // productDetailsParamsList alone.
            mParams.productDetailsParamsList = e_2.C(productDetailsParamsList);


            // An unset mBillingClient makes this method throw rather than return.
            BillingClient client = repository.mBillingClient;
            if (client == null) {
                Intrinsics.throwUninitializedProperty("mBillingClient");
                throw null;
            }

            Activity hostActivity = activity;
            // Requires a broadcast receiver with a listener; this exit only logs the event and,
            // unlike the later failure exits, does not call deliverResult.
            if (client.broadcastManager == null || ((PurchasesReceiver) client.broadcastManager.receiver).listener == null) {
                client.logger.F(BillingHelper.createLogEvent(12, 2, BillingResponses.listenerMissing));
                return ResultHolder.INSTANCE;
            }

            // A client that is not ready yields the serviceDisconnected response without
            // attempting the purchase.
            if (!client.isReady()) {
                k_2 logger = client.logger;
                ResponseInfo disconnected = BillingResponses.serviceDisconnected;
                logger.F(BillingHelper.createLogEvent(2, 2, disconnected));
                client.deliverResult(disconnected);
                return ResultHolder.INSTANCE;
            }

            ArrayList skuDetailsList = new ArrayList();
            skuDetailsList.addAll((ArrayList) mParams.skuDetailsList);
            e_2 productList = (e_2) mParams.productDetailsParamsList;
            Iterator skuIterator = skuDetailsList.iterator();
            if ((skuIterator.hasNext() ? skuIterator.next() : null) != null) {
                throw new ClassCastException();
            }

            Iterator productIterator = productList.iterator();
            // productList is non-empty here, so firstParams is the single product; its id and type
            // drive the support checks and the purchase request.
            ProductDetailsParams firstParams = (ProductDetailsParams) (productIterator.hasNext() ? productIterator.next() : null);
            ProductDetails firstDetails = firstParams.productDetails;
            String productId = firstDetails.productId;
            String firstProductType = firstDetails.productType;
            // Subscription purchases need subscriptionsSupported; in-app products pass this check
            // regardless.
            if (firstProductType.equals("subs") && !client.subscriptionsSupported) {
                n_2.e("BillingClient", "Current client doesn't support subscriptions.");
                k_2 logger = client.logger;
                ResponseInfo notSupported = BillingResponses.subscriptionsNotSupported;
                logger.F(BillingHelper.createLogEvent(9, 2, notSupported));
                client.deliverResult(notSupported);
                return ResultHolder.INSTANCE;
            }

            // Sending an account id or a package name needs extraParamsSupported; with neither, a
            // client lacking it falls through to the BillingCallable path below.
            if ((String) mParams.obfuscatedAccountId != null || mParams.packageNameSet) {
                if (!client.extraParamsSupported) {
                    n_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                    k_2 logger = client.logger;
                    ResponseInfo notSupported = BillingResponses.extraParamsNotSupported;
                    logger.F(BillingHelper.createLogEvent(18, 2, notSupported));
                    client.deliverResult(notSupported);
                    return ResultHolder.INSTANCE;
                }
            }

            if (skuDetailsList.size() > 1 && !client.multiItemPurchasesSupported) {
                n_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                k_2 logger = client.logger;
                ResponseInfo notSupported = BillingResponses.multiItemNotSupported;
                logger.F(BillingHelper.createLogEvent(19, 2, notSupported));
                client.deliverResult(notSupported);
                return ResultHolder.INSTANCE;
            }

            // A purchase built from ProductDetails needs productDetailsSupported.
            if (!productList.isEmpty() && !client.productDetailsSupported) {
                n_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                k_2 logger = client.logger;
                ResponseInfo notSupported = BillingResponses.productDetailsNotSupported;
                logger.F(BillingHelper.createLogEvent(20, 2, notSupported));
                client.deliverResult(notSupported);
                return ResultHolder.INSTANCE;
            }

            Activity launchActivity;
            Future future;
            int failureCode;
            // With extra params supported, a full request Bundle is built and sent through
            // PurchaseTask; otherwise BillingCallable receives only the product id and type.
            // failureCode is the log event code used later if the future yields a null Bundle.
            if (client.extraParamsSupported) {
                boolean pendingPurchasesEnabled = client.pendingPurchasesEnabled;
                boolean alternativeBillingEnabled = client.alternativeBillingEnabled;
                String libraryVersion = client.libraryVersion;
                // The library version is always included; the account id is added only when it is
                // non-empty.
                Bundle bundle = new Bundle();
                bundle.putString("playBillingLibraryVersion", libraryVersion);
                if (!TextUtils.isEmpty((String) mParams.obfuscatedAccountId)) {
                    bundle.putString("accountId", (String) mParams.obfuscatedAccountId);
                }

                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("obfuscatedProfileId", null);
                }

                if (!TextUtils.isEmpty(null)) {
                    bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                }

                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("oldSkuPurchaseToken", null);
                }

                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("oldSkuPurchaseId", null);
                }

                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("originalExternalTransactionId", null);
                }

                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("paymentsPurchaseParams", null);
                }

                // These flags are written only when true, so a disabled feature leaves its key
                // absent rather than false.
                if (pendingPurchasesEnabled) {
                    bundle.putBoolean("enablePendingPurchases", true);
                }

                if (alternativeBillingEnabled) {
                    bundle.putBoolean("enableAlternativeBilling", true);
                }

                boolean hasSkuPackageName = true;
                if (!skuDetailsList.isEmpty()) {
                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                    new ArrayList<>();
                    new ArrayList<>();
                    new ArrayList<>();
                    new ArrayList<>();
                    Iterator skuDetailsIterator = skuDetailsList.iterator();
                    if (skuDetailsIterator.hasNext()) {
                        throw IteratorUtils.nextCastError(skuDetailsIterator);
                    }

                    if (!skuDetailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                    }

                    if (skuDetailsList.size() > 1) {
                        ArrayList<String> additionalSkus = new ArrayList<>(skuDetailsList.size() - 1);
                        ArrayList<String> additionalSkuTypes = new ArrayList<>(skuDetailsList.size() - 1);
                        int size = skuDetailsList.size();
                        if (1 < size) {
                            skuDetailsList.get(1).getClass();
                            throw new ClassCastException();
                        }
                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                    }
                } else {
                    // Capacity size() - 1 needs a non-empty productList, which holds here because
                    // firstParams was taken from it.
                    ArrayList<String> additionalSkus = new ArrayList<>(productList.size() - 1);
                    ArrayList<String> additionalSkuTypes = new ArrayList<>(productList.size() - 1);
                    ArrayList<String> skuDetailsTokens = new ArrayList<>();
                    ArrayList<String> offerTokens = new ArrayList<>();
                    ArrayList<String> serializedDocids = new ArrayList<>();
                    // Each product contributes its offer token; skuDetailsToken and
                    // serializedDocid are added only when non-empty, and products from index 1 on
                    // also go to additionalSkus. For three products A, B, C the offer-token list
                    // has three entries and additionalSkus is [B, C]; the single product built by
                    // this method leaves additionalSkus empty, so those keys are not put.
                    for (int index = 0; index < productList.size(); index++) {
                        ProductDetailsParams params = (ProductDetailsParams) productList.get(index);
                        ProductDetails details = params.productDetails;
                        if (!details.skuDetailsToken.isEmpty()) {
                            skuDetailsTokens.add(details.skuDetailsToken);
                        }
                        offerTokens.add(params.offerToken);
                        if (!TextUtils.isEmpty(details.serializedDocid)) {
                            serializedDocids.add(details.serializedDocid);
                        }
                        // Every product after the first is sent as an additional SKU
                        if (index > 0) {
                            additionalSkus.add(((ProductDetailsParams) productList.get(index)).productDetails.productId);
                            additionalSkuTypes.add(((ProductDetailsParams) productList.get(index)).productDetails.productType);
                        }
                    }
                    bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                    if (!skuDetailsTokens.isEmpty()) {
                        bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                    }
                    if (!serializedDocids.isEmpty()) {
                        bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocids);
                    }
                    if (!additionalSkus.isEmpty()) {
                        bundle.putStringArrayList("additionalSkus", additionalSkus);
                        bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                    }
                }

                // The product branch always writes SKU_OFFER_ID_TOKEN_LIST, so that path requires
                // offerTokensSupported.
                if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.offerTokensSupported) {
                    k_2 logger = client.logger;
                    ResponseInfo notSupported = BillingResponses.offerTokenNotSupported;
                    logger.F(BillingHelper.createLogEvent(21, 2, notSupported));
                    client.deliverResult(notSupported);
                    return ResultHolder.INSTANCE;
                }

                // A missing or empty packageName on the first product clears hasSkuPackageName,
                // which excludes version 15 in the choice below.
                if (!TextUtils.isEmpty(firstParams.productDetails.json.optString("packageName"))) {
                    bundle.putString("skuPackageName", firstParams.productDetails.json.optString("packageName"));
                } else {
                    hasSkuPackageName = false;
                }

                if (!TextUtils.isEmpty(null)) {
                    bundle.putString("accountName", null);
                }

                // The proxy package name and its installed versionName are forwarded from the host
                // activity's intent; a package that is not installed is reported as "package not
                // found" instead of failing.
                Intent intent = hostActivity.getIntent();
                if (intent == null) {
                    n_2.e("BillingClient", "Activity's intent is null.");
                } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                    String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                    bundle.putString("proxyPackage", proxyPackage);

                    try {
                        bundle.putString("proxyPackageVersion",
                                client.context.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                    } catch (PackageManager.NameNotFoundException e) {
                        bundle.putString("proxyPackageVersion", "package not found");
                    }
                }

                // Cases are tried in order: ProductDetails support with products gives 17, else
                // SKU package name support with a package name gives 15, else pending purchases
                // give 9, else 6. With the product-details check above passed for a non-empty
                // productList, this path picks 17.
                int apiVersion = client.productDetailsSupported && !productList.isEmpty() ? 17
                        : client.skuPackageNameSupported && hasSkuPackageName ? 15
                        : client.pendingPurchasesEnabled ? 9 : 6;
                PurchaseTask task = new PurchaseTask(client, apiVersion, productId, firstProductType, mParams, bundle);
                Handler handler = client.handler;
                launchActivity = hostActivity;
                // The task is submitted with a 5000 ms timeout and the client's handler; a null
                // future is treated as a disconnected service below.
                future = client.executeAsync(task, 5000L, null, handler);
                failureCode = 78;
            } else {
                launchActivity = hostActivity;
                future = client.executeAsync(new BillingCallable(client, productId, firstProductType, 1, false), 5000L, null, client.handler);
                failureCode = 80;
            }

            try {
                if (future == null) {
                    k_2 logger = client.logger;
                    ResponseInfo disconnected = BillingResponses.serviceDisconnected;
                    logger.F(BillingHelper.createLogEvent(25, 2, disconnected));
                    client.deliverResult(disconnected);
                    return ResultHolder.INSTANCE;
                }

                // future.get blocks the calling thread for up to 5000 ms; a timeout lands in the
                // TimeoutException handler.
                Bundle buyResult = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                int responseCode = n_2.a("BillingClient", buyResult);
                String debugMessage = n_2.c("BillingClient", buyResult);
                // Response code 0 means success; any other code becomes a ResponseInfo from
                // BillingResponses.create, logged under event 23 when a Bundle came back or under
                // failureCode when it was null.
                if (responseCode != 0) {
                    n_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                    ResponseInfo response = BillingResponses.create(responseCode, debugMessage);
                    client.logger.F(BillingHelper.createLogEvent(buyResult != null ? 23 : failureCode, 2, response));
                    client.deliverResult(response);
                    return ResultHolder.INSTANCE;
                }

                // The buy PendingIntent is handed to ProxyBillingActivity, started from the host
                // activity; the purchase outcome is not returned from here.
                Intent proxyIntent = new Intent(launchActivity, ProxyBillingActivity.class);
                proxyIntent.putExtra("BUY_INTENT", (PendingIntent) buyResult.getParcelable("BUY_INTENT"));
                launchActivity.startActivity(proxyIntent);
            } catch (TimeoutException | CancellationException e) {
                n_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                k_2 logger = client.logger;
                ResponseInfo timeout = BillingResponses.serviceTimeout;
                logger.F(BillingHelper.createLogEvent(4, 2, timeout));
                client.deliverResult(timeout);
                return ResultHolder.INSTANCE;
            } catch (Exception e) {
                // Any other failure, including an ExecutionException from a failed task or an
                // error from startActivity, is reported as serviceDisconnected.
                n_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                k_2 logger = client.logger;
                ResponseInfo disconnected = BillingResponses.serviceDisconnected;
                logger.F(BillingHelper.createLogEvent(5, 2, disconnected));
                client.deliverResult(disconnected);
                return ResultHolder.INSTANCE;
            }
            ResponseInfo okResult = BillingResponses.ok;
        }
        // Reached after a successful launch or a null argument; either way the caller gets
        // ResultHolder.INSTANCE.
        return ResultHolder.INSTANCE;
    }
}
