package app.core;

import app.billing.BillingManagerCoroutines;
import app.common.IapConnector;
import app.listener.CallbackDispatcher;
import app.prefs.AppPrefs;

import C2.U3_2;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.LazyKt;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.content.pm.ServiceInfo;

import com.google.android.gms.internal.play_billing.n_2;
import com.google.android.gms.internal.vision.k_2;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

/**
 * Owns the billing connection and exposes its state through the d7 holders. connect must run
 * before iapConnector is read, since it starts out null.
 */
public final class BillingManager {
    public IapConnector iapConnector;
    public long lastCancelTime;
    public final AnalyticsTracker analytics;
    public final AppPrefs prefs;
    public final Context context;
    public final Lazy consumableKeys;
    public final Lazy nonConsumableKeys;
    public final Lazy subscriptionKeys;
    public final BehaviorSubject isInitialized;
    public final BehaviorSubject productDetails;
    public final BehaviorSubject purchaseUpdates;
    public final BehaviorSubject upgradeState;

    public BillingManager(Context context, AppPrefs prefs, AnalyticsTracker analyticManager) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(analyticManager, "analyticManager");
        this.context = context;
        this.prefs = prefs;
        this.analytics = analyticManager;
        // The product lists are lazy, so nothing is built until connect reads them.
        this.subscriptionKeys = LazyKt.lazy(ProductKeys.subscriptionKeys);
        this.nonConsumableKeys = LazyKt.lazy(ProductKeys.nonConsumableKeys);
        this.consumableKeys = LazyKt.lazy(ProductKeys.consumableKeys);
        // Starts as false until the billing service reports it is set up.
        this.isInitialized = BehaviorSubject.createDefault(Boolean.FALSE);
        this.purchaseUpdates = BehaviorSubject.create();
        // These lock and reference objects are created but not stored.
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        lock.readLock();
        lock.writeLock();
        new AtomicReference();
        new AtomicReference();
        this.productDetails = BehaviorSubject.create();
        this.upgradeState = BehaviorSubject.create();
    }

    /**
     * Builds a fresh connector and billing client, starts binding to the Play billing service,
     * then registers this manager's listeners. Every call replaces iapConnector with a new
     * connector.
     */
    public final void connect() {
        Context context = this.context;
        List nonConsumableList = (List) this.nonConsumableKeys.getValue();
        List consumableList = (List) this.consumableKeys.getValue();
        List subscriptionList = (List) this.subscriptionKeys.getValue();
        AppPrefs appPrefs = this.prefs;
        BehaviorSubject upgradeState = this.upgradeState;
        Intrinsics.f(context, "context");
        Intrinsics.f(nonConsumableList, "nonConsumableKeys");
        Intrinsics.f(consumableList, "consumableKeys");
        Intrinsics.f(subscriptionList, "subscriptionKeys");
        Intrinsics.f(appPrefs, "preferences");
        Intrinsics.f(upgradeState, "stateIsUpgrade");
        final IapConnector connector = new IapConnector(26, false);
        Context applicationContext = context.getApplicationContext();
        // Prefers the application context, so the billing service does not keep an Activity alive;
        // it falls back to the given context only when that is null.
        Context context2 = applicationContext == null ? context : applicationContext;
        connector.billingService = new BillingManagerCoroutines(context2, nonConsumableList, consumableList, subscriptionList, appPrefs, upgradeState);
        BillingManagerCoroutines billingService = connector.getBillingService();
        // Clears any leftover pending state before a new client is attached.
        billingService.pendingState = null;
        Context serviceContext = billingService.context;
        // The billing client cannot be built without a context, so a null one fails fast.
        if (serviceContext == null) {
            throw new IllegalArgumentException("Please provide a valid Context.");
        }
        final c1.a_2 billingClient = new c1.a_2(serviceContext, billingService);
        billingService.billingClient = billingClient;
        final CallbackDispatcher setupListener = new CallbackDispatcher(28, billingService);
        // Starts the billing client connection; a successful bind skips the failure report below
        setup:
        {
            // An already valid connection reports success immediately instead of binding again.
            if (billingClient.a()) {
                n_2.d("BillingClient", "Service connection is valid. No need to re-initialize.");
                billingClient.f.H(U3_2.b(6));
                setupListener.s(c1.l_2.i);
            } else {
                // State 1 means a connection is in progress; a second bind is refused and the
                // listener gets an error result.
                if (billingClient.a == 1) {
                    n_2.e("BillingClient", "Client is already in the process of connecting to billing service.");
                    k_2 logger = billingClient.f;
                    W3.a_2 result = c1.l_2.d;
                    logger.F(U3_2.a(37, 6, result));
                    setupListener.s(result);
                } else {
                    // State 3 means the client is closed and cannot be reused, so a new instance
                    // is required.
                    if (billingClient.a == 3) {
                        n_2.e("BillingClient", "Client was already closed and can't be reused. Please create another instance.");
                        k_2 logger2 = billingClient.f;
                        W3.a_2 result2 = c1.l_2.j;
                        logger2.F(U3_2.a(38, 6, result2));
                        setupListener.s(result2);
                    } else {
                        // Marks the client as connecting before binding, so a concurrent call
                        // takes the branch above.
                        billingClient.a = 1;
                        n_2.d("BillingClient", "Starting in-app billing setup.");
                        billingClient.h = new c1.k_2(billingClient, setupListener);
                        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
                        intent.setPackage("com.android.vending");
                        List<ResolveInfo> services = billingClient.e.getPackageManager().queryIntentServices(intent, 0);
                        // Reason code logged when binding fails: 41 when no service resolves, 40
                        // when the resolver is not the Play Store, 39 when bindService refuses. It
                        // stays 1 only if serviceInfo is null.
                        int i = 1;
                        if (services != null && !services.isEmpty()) {
                            ServiceInfo serviceInfo = services.get(0).serviceInfo;
                            if (serviceInfo != null) {
                                String packageName = serviceInfo.packageName;
                                String name = serviceInfo.name;
                                // Binds only to the Play Store package, so another app that
                                // declares the same action cannot be used.
                                if ("com.android.vending".equals(packageName) && name != null) {
                                    ComponentName componentName = new ComponentName(packageName, name);
                                    Intent intent2 = new Intent(intent);
                                    intent2.setComponent(componentName);
                                    intent2.putExtra("playBillingLibraryVersion", billingClient.b);
                                    if (billingClient.e.bindService(intent2, billingClient.h, 1)) {
                                        n_2.d("BillingClient", "Service was bonded successfully.");
                                        // A successful bind skips the failure report; the result
                                        // then arrives through the connection callback.
                                        break setup;
                                    } else {
                                        n_2.e("BillingClient", "Connection to Billing service is blocked.");
                                        i = 39;
                                    }
                                } else {
                                    n_2.e("BillingClient", "The device doesn't have valid Play Store.");
                                    i = 40;
                                }
                            }
                        } else {
                            i = 41;
                        }
                        // Any failure resets the client to disconnected, so a later connect may
                        // try again.
                        billingClient.a = 0;
                        n_2.d("BillingClient", "Billing service unavailable on device.");
                        k_2 logger3 = billingClient.f;
                        W3.a_2 result3 = c1.l_2.c;
                        logger3.F(U3_2.a(i, 6, result3));
                        setupListener.s(result3);
                    }
                }
            }
        }
        // Set whether or not setup succeeded, so it records only that an attempt was made.
        connector.getBillingService().connectionStarted = true;
        this.iapConnector = connector;
        final ConnectorHolder connectorHolder = new ConnectorHolder(this);
        // Listeners are added only after iapConnector is assigned, so the null checks below always
        // pass here.
        connector.getBillingService().connectorListeners.add(connectorHolder);
        IapConnector connector2 = this.iapConnector;
        if (connector2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iapConnector");
            throw null;
        }
        final PurchaseUpdateListener purchaseUpdateListener = new PurchaseUpdateListener(this);
        connector2.getBillingService().purchaseUpdateListeners.add(purchaseUpdateListener);
        IapConnector connector3 = this.iapConnector;
        if (connector3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("iapConnector");
            throw null;
        }
        final ConnectionStateListener connectionStateListener = new ConnectionStateListener(this);
        connector3.getBillingService().connectionStateListeners.add(connectionStateListener);
    }
}
