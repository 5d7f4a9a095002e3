/*
 * Sets up Google Play billing and exposes its state through RxJava subjects. connect builds an
 * IapConnector whose BillingRepository owns the BillingClient and receives the product ids from
 * ProductKeys. It then registers three listeners on the repository: ConnectionStateListener
 * publishes in-app prices on purchaseUpdates, PurchaseUpdateListener publishes subscription prices
 * on productDetails, and both report failed purchases through PurchaseCancelTask, which throttles
 * on lastCancelTime. getLoadSubscription reads iapConnector, so connect must run before anything
 * subscribes to it.
 */
package app.core;

import app.billing.BillingRepository;
import app.billing.LoadSubscriptionCoroutineKt;
import app.common.IapConnector;
import app.listener.CallbackDispatcher;
import app.prefs.AppPrefs;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.LazyKt;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.android.billingclient.api.BillingClient;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;

public final class BillingManager {
    /**
     * Null until connect runs; getLoadSubscription reads it without a check.
     */
    public IapConnector iapConnector;
    /**
     * Holds the elapsedRealtime in milliseconds of the last PURCHASE_CANCEL logged. Both kinds of
     * PurchaseCancelTask share it, so a single one-second throttle covers both listeners together.
     */
    public long lastCancelTime;
    public final AnalyticsTracker analytics;
    public final AppPrefs prefs;
    public final Context context;
    /**
     * These product id lists come from ProductKeys and are only built on the first getValue, which
     * connect triggers.
     */
    public final Lazy consumableKeys;
    public final Lazy nonConsumableKeys;
    public final Lazy subscriptionKeys;
    /**
     * Starts as false; a BehaviorSubject replays its latest value to each new subscriber.
     */
    public final BehaviorSubject isInitialized;
    /**
     * Receives (product id, details) pairs for subscriptions from PurchaseUpdateListener.
     */
    public final BehaviorSubject productDetails;
    /**
     * Receives (product id, details) pairs for in-app products from ConnectionStateListener.
     */
    public final BehaviorSubject purchaseUpdates;
    /**
     * Passed to BillingRepository in connect; it has no initial value, so subscribers get nothing
     * until something is published.
     */
    public final BehaviorSubject upgradeState;

    public BillingManager(Context context, AppPrefs prefs, AnalyticsTracker analyticManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(analyticManager, "analyticManager");
        this.context = context;
        this.prefs = prefs;
        this.analytics = analyticManager;
        this.subscriptionKeys = LazyKt.lazy(ProductKeys.subscriptionKeys);
        this.nonConsumableKeys = LazyKt.lazy(ProductKeys.nonConsumableKeys);
        this.consumableKeys = LazyKt.lazy(ProductKeys.consumableKeys);
        this.isInitialized = BehaviorSubject.createDefault(Boolean.FALSE);
        this.purchaseUpdates = BehaviorSubject.create();
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        lock.readLock();
        lock.writeLock();
        new AtomicReference();
        new AtomicReference();
        this.productDetails = BehaviorSubject.create();
        this.upgradeState = BehaviorSubject.create();
    }

    public final void connect() {
        Context context = this.context;
        List nonConsumableList = (List) this.nonConsumableKeys.getValue();
        List consumableList = (List) this.consumableKeys.getValue();
        List subscriptionList = (List) this.subscriptionKeys.getValue();
        AppPrefs appPrefs = this.prefs;
        BehaviorSubject upgradeState = this.upgradeState;
        final IapConnector connector = new IapConnector();
        // The application context, when present, lives as long as the process, unlike an activity
        // context; the given context is used only when getApplicationContext returns null.
        Context applicationContext = context.getApplicationContext();
        Context context2 = applicationContext == null ? context : applicationContext;
        connector.billingService = new BillingRepository(context2, nonConsumableList, consumableList, subscriptionList, appPrefs, upgradeState);
        BillingRepository billingService = connector.getBillingService();
        // BillingRepository is the client's purchases listener and is given the client back on the
        // next line, so the two refer to each other. enablePendingPurchases must be called before
        // build in the Play Billing builder.
        final BillingClient billingClient = BillingClient.newBuilder(context2).setListener(billingService).enablePendingPurchases().build();
        billingService.billingClient = billingClient;
        final CallbackDispatcher setupListener = new CallbackDispatcher(28, billingService);
        // startConnection is asynchronous, so the setup result arrives later through the
        // CallbackDispatcher, possibly after this method has returned.
        billingClient.startConnection(setupListener);
        // This flag is set as soon as the connection is requested, not when setup finishes.
        connector.getBillingService().connectionStarted = true;
        // Each call of connect builds a new connector and billing client and replaces the previous
        // reference here.
        this.iapConnector = connector;
        final ConnectorHolder connectorHolder = new ConnectorHolder(this);
        connector.getBillingService().connectorListeners.add(connectorHolder);
        IapConnector connector2 = this.iapConnector;
        if (connector2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iapConnector");
            throw null;
        }
        // Subscription prices flow to productDetails, and failed purchases to PurchaseCancelTask
        // kind 1.
        final PurchaseUpdateListener purchaseUpdateListener = new PurchaseUpdateListener(this);
        connector2.getBillingService().purchaseUpdateListeners.add(purchaseUpdateListener);
        IapConnector connector3 = this.iapConnector;
        if (connector3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iapConnector");
            throw null;
        }
        // In-app prices flow to purchaseUpdates, and failed purchases to PurchaseCancelTask kind
        // 0.
        final ConnectionStateListener connectionStateListener = new ConnectionStateListener(this);
        connector3.getBillingService().connectionStateListeners.add(connectionStateListener);
    }

    /**
     * Emits once, when the billing host has loaded the owned purchases and subscriptions (the splash
     * goes on after it). The load runs on an io thread for each subscriber; connect must have run.
     */
    public final Observable<Unit> getLoadSubscription() {
        return Observable.fromCallable(() -> {
            // If connect hasn't run, this throws a NullPointerException, which fromCallable
            // delivers to the subscriber as onError.
            BillingRepository billingService = this.iapConnector.getBillingService();
            // runBlocking holds the io thread until loadSubscriptionCoroutine finishes, then
            // returns its Unit, which fromCallable emits as the single item.
            return BuildersKt.<Unit>runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, continuation) -> LoadSubscriptionCoroutineKt.loadSubscriptionCoroutine(billingService, continuation));
        }).subscribeOn(Schedulers.io());
    }
}
