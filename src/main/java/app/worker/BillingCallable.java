/*
 * Runs one of several background tasks chosen by an integer code, with each task's inputs held in
 * three untyped slots so that one Callable class can serve them all. Codes 0 to 5 work against a
 * measurement store or a billing service. They prune and list stored trigger URIs, or make raw
 * parcel calls to the billing service to fetch a bundle, acknowledge or consume a purchase, page
 * through owned purchases and fetch product details in batches. Codes 6 to 8 and any other value
 * read a typed SharedPreferences entry with a default. The billing tasks other than code 1 report
 * through a listener or callback taken from a slot and return null, while the rest return their
 * value from call().
 */
package app.worker;

import app.billing.BillingManagerCoroutines;
import app.util.AcknowledgeParams;
import app.util.BillingHelper;
import billing.BillingClient;
import billing.BillingResponses;
import billing.ProductDetails;
import billing.ProductDetailsResponseListener;
import billing.ProductItem;
import billing.response.ResponseInfo;
import callback.PurchasesCallback;
import checks.Preconditions;
import records.PurchaseRecord;
import requests.ConsumeCallback;
import requests.ProductQuery;
import result.PurchaseResult;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.internal.measurement.B1_2;
import com.google.android.gms.internal.measurement.c4_2;
import com.google.android.gms.internal.play_billing.J0_2;
import com.google.android.gms.internal.play_billing.M0_2;
import com.google.android.gms.internal.play_billing.e_2;
import com.google.android.gms.internal.play_billing.h_2;
import com.google.android.gms.internal.play_billing.n_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONException;

/**
 * Which slot holds which input depends on taskType. call() casts each slot to the type its case
 * expects, so a mismatched slot throws ClassCastException.
 */
public final class BillingCallable implements Callable {
  /**
   * Selects the branch in call(). The values 0 to 8 have their own cases, and every other value
   * falls through to the string preference read.
   */
  public final int taskType;
  public final Object extra;
  public final Object target;
  public final Object argument;

  /**
   * Stores the slots as extra, target and argument, in parameter order. The other constructor
   * takes the same values in a different order, so callers must match their argument order to the
   * constructor they pick.
   */
  public BillingCallable(Object obj, Object obj2, Object obj3, int i) {
    this.taskType = i;
    this.extra = obj;
    this.target = obj2;
    this.argument = obj3;
  }

  @Override
  public final Object call() throws RemoteException {
    // Shared across the cases. Only the product details and consume branches overwrite it, and
    // there it becomes the debug message of the result they report.
    String message = "";
    switch (this.taskType) {
      case 0: {
        EventDispatcher eventDispatcher = (EventDispatcher) extra;
        eventDispatcher.appMeasurement.ensureStarted();
        AppMeasurement measurement = eventDispatcher.appMeasurement;
        measurement.getScheduler().checkOnWorkerThread();
        c4_2.a();
        // Proceeds only when the trigger URI feature is enabled for the target's package.
        // Otherwise control falls through to return a new empty list.
        if (measurement.getConfig().isEnabled(((ServiceConnection2) target).packageName, RewardSheetEntryPoint.TRIGGER_URIS)) {
            String appId = ((ServiceConnection2) target).packageName;
            if (appId != null) {
                Bundle bundle = (Bundle) argument;
                if (bundle != null) {
                    int[] intArray = bundle.getIntArray("uriSources");
                    long[] longArray = bundle.getLongArray("uriTimestamps");
                    // Pruning needs one timestamp per source. A sources array with no timestamps,
                    // or with timestamps of a different length, is logged and dropped, so no rows
                    // are deleted. A missing sources array skips pruning without a log.
                    if (intArray != null && (longArray == null || longArray.length != intArray.length)) {
                        measurement.getLogger().error.log("Uri sources and timestamps do not match");
                        intArray = null;
                    }
                    if (intArray != null) {
                        // Example: sources [1, 2] with timestamps [100, 200] deletes rows of
                        // source 1 at or before 100 and rows of source 2 at or before 200, each in
                        // its own delete.
                        for (int i = 0; i < intArray.length; i++) {
                            MenuItemInflater store = measurement.storage;
                            AppMeasurement.checkComponent(store);
                            int source = intArray[i];
                            long timestamp = longArray[i];
                            Preconditions.checkNotEmpty(appId);
                            store.checkOnWorkerThread();
                            store.checkInitialized();
                            try {
                                SQLiteDatabase database = store.getDatabase();
                                String sourceValue = String.valueOf(source);
                                String timestampValue = String.valueOf(timestamp);
                                store.getLogger().verbose.logWithArgs("Pruned " + database.delete("trigger_uris", "app_id=? and source=? and timestamp_millis<=?", new String[]{appId, sourceValue, timestampValue}) + " trigger URIs. appId, source, timestamp", appId, Integer.valueOf(source), Long.valueOf(timestamp));
                            } catch (SQLiteException e) {
                                MeasurementLogger logger = store.getLogger();
                                logger.error.logWithValues(MeasurementLogger.safeAppId(appId), e, "Error pruning trigger URIs. appId");
                            }
                        }
                    }
                }
                // Listing runs whether or not pruning happened, so it returns the rows that
                // survived any pruning.
                MenuItemInflater queryStore = measurement.storage;
                AppMeasurement.checkComponent(queryStore);
                Preconditions.checkNotEmpty(appId);
                queryStore.checkOnWorkerThread();
                queryStore.checkInitialized();
                Cursor cursor = null;
                ArrayList triggerUris = new ArrayList();
                try {
                    cursor = queryStore.getDatabase().query("trigger_uris", new String[]{"trigger_uri", "timestamp_millis", "source"}, "app_id=?", new String[]{appId}, null, null, "rowid", null);
                    // With no rows, the caller gets an empty mutable list, and the finally block
                    // still closes the cursor.
                    if (!cursor.moveToFirst()) {
                        return triggerUris;
                    }
                    do {
                        String string = cursor.getString(0);
                        // A null URI column is stored as an empty string, so TriggerUri never
                        // receives null.
                        if (string == null) {
                            string = "";
                        }
                        long timestamp = cursor.getLong(1);
                        triggerUris.add(new TriggerUri(string, timestamp, cursor.getInt(2)));
                    } while (cursor.moveToNext());
                    return triggerUris;
                } catch (SQLiteException e) {
                    queryStore.getLogger().error.logWithValues(MeasurementLogger.safeAppId(appId), e, "Error querying trigger uris. appId");
                    List emptyList = Collections.emptyList();
                    return emptyList;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
        // Reached when the feature is off or the package name is null.
        return new ArrayList();
      }
      // Sends version 3, the package name, the product id from argument, the string in extra and a
      // null string, then returns the unpacked Bundle. There is no catch here, so an exception
      // from the call leaves call() to its caller.
      case 1: {
        BillingClient client = (BillingClient) target;
        String packageName = client.context.getPackageName();
        String productId = (String) argument;
        J0_2 service = (J0_2) client.service;
        Parcel parcel = service.z();
        parcel.writeInt(3);
        parcel.writeString(packageName);
        parcel.writeString(productId);
        parcel.writeString((String) extra);
        parcel.writeString(null);
        Parcel reply = service.A(parcel, 3);
        Bundle bundle = (Bundle) M0_2.a(reply, Bundle.CREATOR);
        // The reply is recycled only after the bundle has been read out of it.
        reply.recycle();
        return bundle;
      }
      case 2: {
        BillingClient client = (BillingClient) target;
        AcknowledgeParams params = (AcknowledgeParams) argument;
        BillingManagerCoroutines listener = (BillingManagerCoroutines) extra;
        Bundle response;
        try {
          String packageName = client.context.getPackageName();
          String purchaseToken = params.purchaseToken;
          String libraryVersion = client.libraryVersion;
          Bundle extraParams = new Bundle();
          extraParams.putString("playBillingLibraryVersion", libraryVersion);
          J0_2 service = (J0_2) client.service;
          Parcel parcel = service.z();
          parcel.writeInt(9);
          parcel.writeString(packageName);
          parcel.writeString(purchaseToken);
          // The 1 written before the bundle follows the parcel convention of flagging a present
          // parcelable ahead of its contents.
          parcel.writeInt(1);
          extraParams.writeToParcel(parcel, 0);
          Parcel reply = service.A(parcel, 902);
          response = (Bundle) M0_2.a(reply, Bundle.CREATOR);
          reply.recycle();
        } catch (Exception e) {
          n_2.f("BillingClient", "Error acknowledge purchase!", e);
          ResponseInfo disconnected = BillingResponses.SERVICE_DISCONNECTED;
          client.logger.F(BillingHelper.createLogEvent(28, 3, disconnected));
          listener.onAcknowledgePurchaseResponse(disconnected);
          return null;
        }
        // On success, the listener gets the ResponseInfo that BillingResponses.fromCode builds
        // from the values n_2.a and n_2.c return for the response bundle.
        listener.onAcknowledgePurchaseResponse(BillingResponses.fromCode(n_2.a("BillingClient", response), n_2.c("BillingClient", response)));
        return null;
      }
      case 3: {
        BillingClient client = (BillingClient) extra;
        String itemType = (String) target;
        n_2.d("BillingClient", "Querying owned items, item type: ".concat(String.valueOf(itemType)));
        ArrayList ownedPurchases = new ArrayList();
        // The older API path sends no extras, so the pending purchases flag and the version bundle
        // only take effect when supportsApi9 is set.
        boolean enablePendingPurchases = client.supportsApi9;
        String libraryVersion = client.libraryVersion;
        Bundle extraParams = new Bundle();
        extraParams.putString("playBillingLibraryVersion", libraryVersion);
        if (enablePendingPurchases) {
          extraParams.putBoolean("enablePendingPurchases", true);
        }
        // Null on the first request. Each later request passes the token returned with the
        // previous page.
        String continuationToken = null;
        B1_2 queryOutcome;
        // Fetches one page of owned items per pass until no continuation token is left
        pages:
        while (true) {
          Bundle ownedItems;
          try {
            if (client.supportsApi9) {
              // Uses version 19 when supportsApi19 is also set, else 9. Without supportsApi9, the
              // fallback below uses version 3 and a different transaction, with no extras bundle.
              int apiVersion = client.supportsApi19 ? 19 : 9;
              String packageName = client.context.getPackageName();
              J0_2 service = (J0_2) client.service;
              Parcel parcel = service.z();
              parcel.writeInt(apiVersion);
              parcel.writeString(packageName);
              parcel.writeString(itemType);
              parcel.writeString(continuationToken);
              parcel.writeInt(1);
              extraParams.writeToParcel(parcel, 0);
              Parcel reply = service.A(parcel, 11);
              ownedItems = (Bundle) M0_2.a(reply, Bundle.CREATOR);
              reply.recycle();
            } else {
              String packageName = client.context.getPackageName();
              J0_2 service = (J0_2) client.service;
              Parcel parcel = service.z();
              parcel.writeInt(3);
              parcel.writeString(packageName);
              parcel.writeString(itemType);
              parcel.writeString(continuationToken);
              Parcel reply = service.A(parcel, 4);
              ownedItems = (Bundle) M0_2.a(reply, Bundle.CREATOR);
              reply.recycle();
            }
          } catch (Exception e) {
            ResponseInfo disconnected = BillingResponses.SERVICE_DISCONNECTED;
            client.logger.F(BillingHelper.createLogEvent(52, 9, disconnected));
            n_2.f("BillingClient", "Got exception trying to get purchasesm try to reconnect", e);
            queryOutcome = new B1_2(disconnected, null, 24, false);
            break;
          }
          // Each validation step yields a PurchaseResult whose reason is logged with the failed
          // response. Only a bundle with a zero code and all three lists non-null passes, with
          // BillingResponses.OK.
          ResponseInfo internalError = BillingResponses.INTERNAL_ERROR;
          PurchaseResult purchaseResult;
          if (ownedItems == null) {
            n_2.e("BillingClient", "getPurchase() got null owned items list");
            purchaseResult = new PurchaseResult(54, internalError);
          } else {
            int responseCode = n_2.a("BillingClient", ownedItems);
            String debugMessage = n_2.c("BillingClient", ownedItems);
            ResponseInfo builder = ResponseInfo.newBuilder();
            builder.responseCode = responseCode;
            builder.debugMessage = debugMessage;
            ResponseInfo billingResponse = builder.build();
            // A nonzero code keeps the service's own code and message in the reported response,
            // while a structural problem reports INTERNAL_ERROR.
            if (responseCode != 0) {
              n_2.e("BillingClient", "getPurchase() failed. Response code: " + responseCode);
              purchaseResult = new PurchaseResult(23, billingResponse);
            } else if (ownedItems.containsKey("INAPP_PURCHASE_ITEM_LIST")
                && ownedItems.containsKey("INAPP_PURCHASE_DATA_LIST")
                && ownedItems.containsKey("INAPP_DATA_SIGNATURE_LIST")) {
              ArrayList<String> skus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
              ArrayList<String> purchaseData = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
              ArrayList<String> signatures = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
              if (skus == null) {
                n_2.e("BillingClient", "Bundle returned from getPurchase() contains null SKUs list.");
                purchaseResult = new PurchaseResult(56, internalError);
              } else if (purchaseData == null) {
                n_2.e("BillingClient", "Bundle returned from getPurchase() contains null purchases list.");
                purchaseResult = new PurchaseResult(57, internalError);
              } else if (signatures == null) {
                n_2.e("BillingClient", "Bundle returned from getPurchase() contains null signatures list.");
                purchaseResult = new PurchaseResult(58, internalError);
              } else {
                purchaseResult = new PurchaseResult(1, BillingResponses.OK);
              }
            } else {
              n_2.e("BillingClient", "Bundle returned from getPurchase() doesn't contain required fields.");
              purchaseResult = new PurchaseResult(55, internalError);
            }
          }
          ResponseInfo resultResponse = (ResponseInfo) purchaseResult.response;
          // The comparison is by reference. It works because the passing branch uses the
          // BillingResponses.OK instance itself.
          if (resultResponse != BillingResponses.OK) {
            client.logger.F(BillingHelper.createLogEvent(purchaseResult.reason, 9, resultResponse));
            queryOutcome = new B1_2(resultResponse, null, 24, false);
            break;
          }
          ArrayList<String> skus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
          ArrayList<String> purchaseData = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
          ArrayList<String> signatures = ownedItems.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
          boolean emptyTokenFound = false;
          // The three lists are read by the same index, so each purchase data entry must have a
          // signature and an sku at the same position.
          for (int index = 0; index < purchaseData.size(); index++) {
            String data = purchaseData.get(index);
            String signature = signatures.get(index);
            n_2.d("BillingClient", "Sku is owned: ".concat(String.valueOf(skus.get(index))));
            Purchase purchase;
            try {
              purchase = new Purchase(data, signature);
            } catch (JSONException e) {
              n_2.f("BillingClient", "Got an exception trying to decode the purchase!", e);
              ResponseInfo decodeError = BillingResponses.INTERNAL_ERROR;
              client.logger.F(BillingHelper.createLogEvent(51, 9, decodeError));
              queryOutcome = new B1_2(decodeError, null, 24, false);
              break pages;
            }
            // A purchase with an empty token is still added. The flag only makes the page log a
            // single event after the loop, however many such purchases it held.
            if (TextUtils.isEmpty(purchase.getPurchaseToken())) {
              n_2.e("BillingClient", "BUG: empty/null token!");
              emptyTokenFound = true;
            }
            ownedPurchases.add(purchase);
          }
          if (emptyTokenFound) {
            client.logger.F(BillingHelper.createLogEvent(26, 9, BillingResponses.INTERNAL_ERROR));
          }
          // A missing or empty token ends paging with OK and every purchase gathered so far.
          // Example: if page one holds 2 purchases and token t, and page two holds 1 purchase and
          // no token, the callback gets 3 purchases in page order.
          continuationToken = ownedItems.getString("INAPP_CONTINUATION_TOKEN");
          n_2.d("BillingClient", "Continuation token: ".concat(String.valueOf(continuationToken)));
          if (TextUtils.isEmpty(continuationToken)) {
            queryOutcome = new B1_2(BillingResponses.OK, ownedPurchases, 24, false);
            break;
          }
        }
        // Every break in the loop assigns queryOutcome, so it is set here. When its k value is
        // null, the callback receives h_2.n in place of a list.
        ArrayList purchases = (ArrayList) queryOutcome.k;
        if (purchases != null) {
          ((PurchasesCallback) argument).onQueryResult((ResponseInfo) queryOutcome.l, purchases);
        } else {
          ((PurchasesCallback) argument).onQueryResult((ResponseInfo) queryOutcome.l, h_2.n);
        }
        return null;
      }
      case 4: {
        BillingClient client = (BillingClient) target;
        ProductQuery query = (ProductQuery) argument;
        ProductDetailsResponseListener listener = (ProductDetailsResponseListener) extra;
        ArrayList productDetailsList = new ArrayList();
        // The product type sent with every batch comes from the first product. So the query must
        // hold at least one product, and the whole query is sent under that one type.
        String productType = ((ProductItem) ((e_2) query.products).get(0)).productType;
        List products = (e_2) query.products;
        int size = products.size();
        int start = 0;
        int responseCode;
        // Queries the products in batches of 20
        while (true) {
          if (start >= size) {
            responseCode = 0;
            break;
          }
          // Example: 45 products give the batches [0,20), [20,40) and [40,45). end is clamped to
          // size for the last batch.
          int next = start + 20;
          int end = next > size ? size : next;
          ArrayList batch = new ArrayList(products.subList(start, end));
          ArrayList<String> itemIdList = new ArrayList<>();
          int batchSize = batch.size();
          for (int i = 0; i < batchSize; i++) {
            itemIdList.add(((ProductItem) batch.get(i)).productId);
          }
          Bundle queryBundle = new Bundle();
          queryBundle.putStringArrayList("ITEM_ID_LIST", itemIdList);
          queryBundle.putString("playBillingLibraryVersion", client.libraryVersion);
          request: {
            Bundle skuDetailsBundle;
            try {
              // Version 20 when supportsApi20 is set, else 17.
              int apiVersion = client.supportsApi20 ? 20 : 17;
              String packageName = client.context.getPackageName();
              String libraryVersion = client.libraryVersion;
              if (TextUtils.isEmpty(null)) {
                client.context.getPackageName();
              }
              Bundle extraParams = new Bundle();
              extraParams.putString("playBillingLibraryVersion", libraryVersion);
              extraParams.putBoolean("enablePendingPurchases", true);
              extraParams.putString("SKU_DETAILS_RESPONSE_FORMAT", "PRODUCT_DETAILS");
              ArrayList<String> offerTokens = new ArrayList<>();
              ArrayList<String> serializedDocIds = new ArrayList<>();
              int count = batch.size();
              boolean hasOfferTokens = false;
              for (int i = 0; i < count; i++) {
                ProductItem item = (ProductItem) batch.get(i);
                offerTokens.add(null);
                hasOfferTokens |= !TextUtils.isEmpty(null);
                // A first_party product throws here. The exception is caught below like a failed
                // call, so the whole query ends with code 6 and the internal error message.
                if (item.productType.equals("first_party")) {
                  throw new NullPointerException("Serialized DocId is required for constructing ExtraParams to query ProductDetails for all first party products.");
                }
              }
              if (hasOfferTokens) {
                extraParams.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
              }
              if (!serializedDocIds.isEmpty()) {
                extraParams.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
              }
              J0_2 service = (J0_2) client.service;
              Parcel parcel = service.z();
              parcel.writeInt(apiVersion);
              parcel.writeString(packageName);
              parcel.writeString(productType);
              parcel.writeInt(1);
              queryBundle.writeToParcel(parcel, 0);
              parcel.writeInt(1);
              extraParams.writeToParcel(parcel, 0);
              Parcel reply = service.A(parcel, 901);
              skuDetailsBundle = (Bundle) M0_2.a(reply, Bundle.CREATOR);
              reply.recycle();
            } catch (Exception e) {
              n_2.f("BillingClient", "queryProductDetailsAsync got a remote exception (try to reconnect).", e);
              client.logger.F(BillingHelper.createLogEvent(43, 7, BillingResponses.INTERNAL_ERROR));
              message = "An internal error occurred.";
              break request;
            }
            // A null bundle falls out of this branch to the item unavailable result, code 4.
            if (skuDetailsBundle == null) {
              n_2.e("BillingClient", "queryProductDetailsAsync got empty product details response.");
              client.logger.F(BillingHelper.createLogEvent(44, 7, BillingResponses.ITEM_UNAVAILABLE));
            } else {
              // Without DETAILS_LIST, a nonzero code ends the query with the service's own code
              // and message. A zero code becomes 6, since the bundle carries neither an error nor
              // data.
              if (!skuDetailsBundle.containsKey("DETAILS_LIST")) {
                responseCode = n_2.a("BillingClient", skuDetailsBundle);
                message = n_2.c("BillingClient", skuDetailsBundle);
                if (responseCode != 0) {
                  n_2.e("BillingClient", "getSkuDetails() failed for queryProductDetailsAsync. Response code: " + responseCode);
                  client.logger.F(BillingHelper.createLogEvent(23, 7, BillingResponses.fromCode(responseCode, message)));
                  // This plain break exits the while loop, not just the labeled block, so
                  // responseCode keeps the value read from the bundle.
                  break;
                }
                n_2.e("BillingClient", "getSkuDetails() returned a bundle with neither an error nor a product detail list for queryProductDetailsAsync.");
                client.logger.F(BillingHelper.createLogEvent(45, 7, BillingResponses.fromCode(6, message)));
                responseCode = 6;
                break;
              }
              ArrayList<String> detailsList = skuDetailsBundle.getStringArrayList("DETAILS_LIST");
              if (detailsList != null) {
                for (int i = 0; i < detailsList.size(); i++) {
                  String json = detailsList.get(i);
                  ProductDetails productDetails;
                  try {
                    productDetails = new ProductDetails(json);
                  } catch (JSONException e) {
                    n_2.f("BillingClient", "Got a JSON exception trying to decode ProductDetails. \n Exception: ", e);
                    message = "Error trying to decode SkuDetails.";
                    client.logger.F(BillingHelper.createLogEvent(47, 7, BillingResponses.fromCode(6, "Error trying to decode SkuDetails.")));
                    break request;
                  }
                  n_2.d("BillingClient", "Got product details: ".concat(productDetails.toString()));
                  productDetailsList.add(productDetails);
                }
                // After a full batch, the message is cleared and start advances by 20. next can
                // pass size, which the start >= size check treats as done.
                message = "";
                start = next;
                continue;
              }
              // A null details list also ends the query with code 4.
              n_2.e("BillingClient", "queryProductDetailsAsync got null response list");
              client.logger.F(BillingHelper.createLogEvent(46, 7, BillingResponses.ITEM_UNAVAILABLE));
            }
            message = "Item is unavailable for purchase.";
            responseCode = 4;
            break;
          }
          responseCode = 6;
          break;
        }
        // The listener is called once, with the status and whatever details were collected before
        // any failure.
        listener.onProductDetailsResponse(BillingResponses.fromCode(responseCode, message), productDetailsList);
        return null;
      }
      case 5: {
        BillingClient client = (BillingClient) target;
        PurchaseRecord purchaseRecord = (PurchaseRecord) argument;
        ConsumeCallback consumeResponseListener = (ConsumeCallback) extra;
        String purchaseToken = purchaseRecord.purchaseToken;
        try {
          n_2.d("BillingClient", "Consuming purchase with token: " + purchaseToken);
          int responseCode;
          if (client.supportsApi9) {
            String packageName = client.context.getPackageName();
            // This flag equals the branch condition, so the library version is always added on
            // this path.
            boolean enablePendingPurchases = client.supportsApi9;
            String libraryVersion = client.libraryVersion;
            Bundle bundle = new Bundle();
            if (enablePendingPurchases) {
              bundle.putString("playBillingLibraryVersion", libraryVersion);
            }
            J0_2 service = (J0_2) client.service;
            Parcel parcel = service.z();
            parcel.writeInt(9);
            parcel.writeString(packageName);
            parcel.writeString(purchaseToken);
            parcel.writeInt(1);
            bundle.writeToParcel(parcel, 0);
            Parcel reply = service.A(parcel, 12);
            Bundle response = (Bundle) M0_2.a(reply, Bundle.CREATOR);
            reply.recycle();
            // Bundle.getInt returns 0 when RESPONSE_CODE is absent, and 0 counts as success below.
            responseCode = response.getInt("RESPONSE_CODE");
            message = n_2.c("BillingClient", response);
          } else {
            // The older path reads the code straight from the reply and sends no bundle, leaving
            // message empty.
            String packageName = client.context.getPackageName();
            J0_2 service = (J0_2) client.service;
            Parcel parcel = service.z();
            parcel.writeInt(3);
            parcel.writeString(packageName);
            parcel.writeString(purchaseToken);
            Parcel reply = service.A(parcel, 5);
            responseCode = reply.readInt();
            reply.recycle();
          }
          // Both outcomes pass the token back to the listener. Only a nonzero code is also logged.
          ResponseInfo consumeResult = BillingResponses.fromCode(responseCode, message);
          if (responseCode == 0) {
            n_2.d("BillingClient", "Successfully consumed purchase.");
            consumeResponseListener.onConsumeResponse(consumeResult, purchaseToken);
          } else {
            n_2.e("BillingClient", "Error consuming purchase with token. Response code: " + responseCode);
            client.logger.F(BillingHelper.createLogEvent(23, 4, consumeResult));
            consumeResponseListener.onConsumeResponse(consumeResult, purchaseToken);
          }
        } catch (Exception e) {
          n_2.f("BillingClient", "Error consuming purchase!", e);
          ResponseInfo disconnected = BillingResponses.SERVICE_DISCONNECTED;
          client.logger.F(BillingHelper.createLogEvent(29, 4, disconnected));
          consumeResponseListener.onConsumeResponse(disconnected, purchaseToken);
        }
        return null;
      }
      // Cases 6 to 8 read typed preferences keyed by argument, with extra as the default. Unboxing
      // means a null extra throws NullPointerException, and the result is autoboxed.
      case 6:
        return ((SharedPreferences) target).getBoolean((String) argument, ((Boolean) extra).booleanValue());
      case 7:
        return ((SharedPreferences) target).getInt((String) argument, ((Integer) extra).intValue());
      case 8:
        return ((SharedPreferences) target).getLong((String) argument, ((Long) extra).longValue());
      // Any other taskType, negative ones included, reads a string whose default may be null.
      default:
        return ((SharedPreferences) target).getString((String) argument, (String) extra);
    }
  }

  // Same slots as the other constructor, taken in the order target, argument, extra
  public BillingCallable(Object obj, Object obj2, Object obj3, int i, boolean marker) {
    this.taskType = i;
    this.target = obj;
    this.argument = obj2;
    this.extra = obj3;
  }
}
