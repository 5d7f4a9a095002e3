package app.listener;

import android.os.Handler;
import android.os.Looper;

import app.billing.BillingRepository;
import app.billing.ListenerNotifier;
import app.billing.QueryPurchasesLambda;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

/**
 * Connection callback of the billing client that BillingManager.connect starts (kind 28, the only kind
 * created). The connection state goes to the repository's connector listeners on the main thread; once
 * connected, the in-app and subscription products are queried and then the owned purchases loaded.
 */
public final class CallbackDispatcher implements BillingClientStateListener {
    public final int kind;
    public final BillingRepository service;

    public CallbackDispatcher(int kind, BillingRepository service) {
        this.kind = kind;
        this.service = service;
    }

    @Override
    public final void onBillingSetupFinished(BillingResult result) {
        int code = result.getResponseCode();
        // Every other code, errors included, counts as not connected.
        boolean connected = code == BillingClient.BillingResponseCode.OK;
        service.log("onBillingSetupFinished: " + result);
        // Posted to the main looper so the listeners always run on the main thread, whatever
        // thread the client calls back on.
        new Handler(Looper.getMainLooper()).post(new ListenerNotifier(service, connected, code));
        // Products are queried only on a connection that succeeded.
        if (connected) {
            // Action 2 queries the in-app products first (QueryPurchasesLambda's default branch).
            new QueryPurchasesLambda(service, 2).invoke();
        }
    }

    @Override
    public final void onBillingServiceDisconnected() {
        service.log("onBillingServiceDisconnected");
        // A drop is reported as SERVICE_DISCONNECTED; nothing here connects again.
        new Handler(Looper.getMainLooper()).post(new ListenerNotifier(service, false, BillingClient.BillingResponseCode.SERVICE_DISCONNECTED));
    }
}
