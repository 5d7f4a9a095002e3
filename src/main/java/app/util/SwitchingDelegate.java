/*
 * One class serves many unrelated callback interfaces. Each instance is configured by an int kind
 * and a single Object delegate set at construction. Most interface methods cast delegate to the
 * one type they need and forward to it, so an instance only suits the methods matching what it
 * holds, and other calls throw ClassCastException. Apart from the constructors, kind is read only
 * by logEvent. setProducts is the only method that replaces delegate after construction.
 */
package app.util;

import android.content.ClipData;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import accessibility.NodeInfo;
import accessibility.NodeProviderApi26;
import accessibility.NodeProviderCompat;
import accessibility.ViewCommand;
import animation.FixedAnimation;
import animation.InterpolatedAnimation;
import animation.KeyframeAnimation;
import app.iap.SwitchingCallback;
import app.registry.DispatchAdapter;
import app.worker.AppMeasurement;
import app.worker.EventRecorder;
import app.worker.MeasurementCore;
import app.worker.MeasurementLogger;
import billing.ProductQuery;
import clients.ConnectionHandler;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;
import connection.ConnectionListener;
import content.PlatformContentInfo;
import coroutines.ContinuationImpl;
import datastore.FileLockHolder;
import datastore.StoreAccess;
import deferred.DeferredValue;
import flows.DataFlow;
import frames.Keyframe;
import functions.Function2;
import inject.LazyProvider;
import keyframes.KeyframeSource;
import navigation.Navigator;
import packages.PackageManagerWrapper;
import packages.PackageUtils;
import predicates.Condition;
import app.prefs.PreferencesUpdate;
import recycler.BoundsCallback;
import recycler.ItemLayoutParams;
import runtime.TransportFactoryImpl;
import sessions.SessionEvent;
import sheets.InsetsCallback;
import sheets.SheetDialog;
import tasks.Operation;
import tasks.OperationStep;
import tasks.PendingOperation;
import transformers.PayloadTransformer;
import transport.Encoding;
import transport.Priority;
import transport.TransportEvent;
import transport.TransportFactory;
import ui.Callback;
import viewcompat.ContentInfoBuilder;
import viewcompat.ContentInfoHelper;
import viewcompat.ContentInfoWrapper;
import viewcompat.FlingTarget;
import viewcompat.InsetsListener;
import viewcompat.ViewInsets;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

public class SwitchingDelegate implements FlingTarget, BoundsCallback, Condition, ViewCommand, OperationStep, KeyframeSource, InsetsListener, ContentInfoBuilder, androidx.activity.result.b_2, Callback, ConnectionListener, StoreAccess {
    /**
     * In logEvent, 5 selects the EventRecorder branch, and any other value selects the
     * AppMeasurement branch.
     */
    public final int kind;
    public Object delegate;

    /**
     * Kind 17 gets a node provider chosen by SDK level, and the provider receives this instance.
     * Any other kind gets a fresh PendingOperation.
     */
    public SwitchingDelegate(int kind) {
        this.kind = kind;
        switch (kind) {
            case 17:
                if (Build.VERSION.SDK_INT >= 26) {
                    this.delegate = new NodeProviderApi26(this);
                } else {
                    this.delegate = new NodeProviderCompat(this);
                }
                return;
            default:
                this.delegate = new PendingOperation();
                return;
        }
    }

    public SwitchingDelegate(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * The boolean is ignored. delegate stays null until setProducts runs, so methods that
     * dereference it before then throw NullPointerException.
     */
    public SwitchingDelegate(int kind, boolean ignored) {
        this.kind = kind;
    }

    /**
     * Stores the measurement core rather than appMeasurement itself. That is the type
     * isPlayStoreVersionSupported casts delegate to.
     */
    public SwitchingDelegate(AppMeasurement appMeasurement) {
        this.kind = 4;
        this.delegate = appMeasurement.core;
    }

    /**
     * Starts with an empty AtomicReference and hands whenAvailable a SwitchingCallback tagged 4
     * that refers to this instance.
     */
    public SwitchingDelegate(DeferredValue registryProvider) {
        this.kind = 21;
        this.delegate = new AtomicReference();
        registryProvider.whenAvailable(new SwitchingCallback(4, this));
    }

    /**
     * The builder made here is what build, setExtras, setLinkUri and setFlags cast to
     * ContentInfo.Builder.
     */
    public SwitchingDelegate(ClipData data, int callback) {
        this.kind = 14;
        this.delegate = ContentInfoHelper.createBuilder(data, callback);
    }

    public NodeInfo getFirstBehavior(int firstY) {
        return null;
    }

    public NodeInfo getSecondBehavior(int secondY) {
        return null;
    }

    /**
     * Returns m - l - n of the SideSheetBehavior delegate, clamped at zero. For example, m 300, l
     * 40 and n 20 give 240, while a negative difference gives 0.
     */
    public int getAvailableSideSheetSpace() {
        SideSheetBehavior delegateSb = (SideSheetBehavior) this.delegate;
        return Math.max(0, delegateSb.m - delegateSb.l - delegateSb.n);
    }

    @Override
    public DataFlow getData() {
        return ((FileLockHolder) this.delegate).dataFlow;
    }

    /**
     * The function is wrapped in a PreferencesUpdate with a null second argument before
     * FileLockHolder runs it. Its return value is passed back untouched.
     */
    @Override
    public Object updateData(Function2 function, ContinuationImpl continuationImpl) {
        PreferencesUpdate preferencesUpdate = new PreferencesUpdate(function, null);
        return ((FileLockHolder) this.delegate).updateData(preferencesUpdate, continuationImpl);
    }

    /**
     * Compares with String.equals against the delegate string. A null argument gives false, and a
     * non-String argument throws ClassCastException.
     */
    @Override
    public boolean test(Object obj) {
        String str = (String) obj;
        return ((String) this.delegate).equals(str);
    }

    /**
     * Takes the factory from the LazyProvider delegate and casts it to TransportFactoryImpl. It
     * then opens the transport named FIREBASE_APPQUALITY_SESSION with json encoding and a
     * PayloadTransformer bound to this instance. The event is scheduled at default priority with a
     * DispatchAdapter(16) callback.
     */
    public void sendAppQualitySession(final SessionEvent event) {
        final TransportFactory transport = (TransportFactory)((LazyProvider) this.delegate).get();
        Encoding encoding = new Encoding("json");
        PayloadTransformer transformer = new PayloadTransformer(2, this);
        TransportFactoryImpl transportImpl = (TransportFactoryImpl) transport;
        final DispatchAdapter dispatchAdapter = new DispatchAdapter(16);
        transportImpl.getTransport("FIREBASE_APPQUALITY_SESSION", encoding, transformer).schedule(new TransportEvent(event, Priority.DEFAULT), dispatchAdapter);
    }

    /**
     * Each call builds a new platform ContentInfo from the builder's current state.
     */
    @Override
    public ContentInfoWrapper build() {
        return new ContentInfoWrapper(new PlatformContentInfo(((ContentInfo.Builder) this.delegate).build()));
    }

    /**
     * The next index comes from the view argument, but the move goes to the pager held by the
     * Navigator delegate, and only while its A is true. Either way the method returns true.
     * Example: current item 2 leads to b(3).
     */
    @Override
    public boolean perform(View view) {
        int nextItem = 1 + ((ViewPager2) view).getCurrentItem();
        ViewPager2 pager = (ViewPager2) ((Navigator) this.delegate).target;
        if (pager.A) {
            pager.b(nextItem);
        }
        return true;
    }

    /**
     * Every result removes the oldest entry from the manager's C via pollFirst, even when no
     * fragment then matches. The entry's j string is looked up through the manager's c. A found
     * fragment's u receives the entry's k together with the result's j and k. A missing entry or
     * fragment only logs a warning.
     */
    @Override
    public void e(Object obj) {
        androidx.activity.result.a_2 result = (androidx.activity.result.a_2) obj;
        androidx.fragment.app.K_2 fragmentManager = (androidx.fragment.app.K_2) this.delegate;
        androidx.fragment.app.H_2 pollFirst = (androidx.fragment.app.H_2) fragmentManager.C.pollFirst();

        if (pollFirst == null) {
            Log.w("FragmentManager", "No IntentSenders were started for " + this);
        } else {
            String who = pollFirst.j;
            Navigator navigator = fragmentManager.c;
            androidx.fragment.app.t_2 findFragmentByWho = navigator.findFragmentByWho(who);
            if (findFragmentByWho == null) {
                Log.w("FragmentManager", "Intent Sender result delivered for unknown Fragment " + who);
            } else {
                findFragmentByWho.u(pollFirst.k, result.j, result.k);
            }
        }

    }

    /**
     * Only the first keyframe is checked. If it is static, the whole list goes to
     * FixedAnimation(1, list); otherwise it goes to InterpolatedAnimation. An empty list throws
     * IndexOutOfBoundsException.
     */
    @Override
    public KeyframeAnimation createAnimation() {
        ArrayList testResults = (ArrayList) this.delegate;
        return ((Keyframe) testResults.get(0)).isStatic() ? new FixedAnimation(1, testResults) : new InterpolatedAnimation(testResults);
    }

    @Override
    public View getChildAt(int index) {
        return ((androidx.recyclerview.widget.a_2) this.delegate).v(index);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.delegate, bundle);
    }

    /**
     * The operation argument is ignored. The Callable's result or exception passes straight
     * through.
     */
    @Override
    public Object then(Operation operation) throws Exception {
        return ((Callable) this.delegate).call();
    }

    @Override
    public int getParentEnd() {
        androidx.recyclerview.widget.a_2 layoutManager = (androidx.recyclerview.widget.a_2) this.delegate;
        return layoutManager.o - layoutManager.G();
    }

    @Override
    public void setLinkUri(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.delegate, uri);
    }

    /**
     * Forwards to the handler with a null argument.
     */
    @Override
    public void onConnected() {
        ((ConnectionHandler) this.delegate).onConnected(null);
    }

    @Override
    public int getParentStart() {
        return ((androidx.recyclerview.widget.a_2) this.delegate).J();
    }

    /**
     * Returns the negated l0 when w_3.f() is true, otherwise the negated k0 when w_3.e() is true,
     * otherwise 0. f() is checked first, so l0 wins when both hold. Example: l0 of 64 gives -64.
     */
    @Override
    public float getScaledScrollFactor() {
        RecyclerView recyclerView = (RecyclerView) this.delegate;
        float verticalScrollFactor;
        if (recyclerView.w_3.f()) {
            verticalScrollFactor = recyclerView.l0;
        } else {
            if (!recyclerView.w_3.e()) {
                return 0.0F;
            }

            verticalScrollFactor = recyclerView.k0;
        }

        return -verticalScrollFactor;
    }

    /**
     * The end includes the bottom margin, and getChildStart subtracts the top margin, so a child's
     * span covers both margins.
     */
    @Override
    public int getChildEnd(View view) {
        ItemLayoutParams recyclerViewItem = (ItemLayoutParams) view.getLayoutParams();
        return ((androidx.recyclerview.widget.a_2) this.delegate).z(view) + recyclerViewItem.bottomMargin;
    }

    @Override
    public void onConnectionSuspended(int reason) {
        ((ConnectionHandler) this.delegate).onConnectionSuspended(reason);
    }

    @Override
    public void stopFling() {
        ((RecyclerView) this.delegate).r0();
    }

    @Override
    public int getChildStart(View view) {
        ItemLayoutParams recyclerViewItem = (ItemLayoutParams) view.getLayoutParams();
        return ((androidx.recyclerview.widget.a_2) this.delegate).D(view) - recyclerViewItem.topMargin;
    }

    /**
     * Returns the delegate list itself, so a caller's changes alter this instance's keyframes.
     */
    @Override
    public List getKeyframes() {
        return (ArrayList) this.delegate;
    }

    /**
     * Removes the dialog's previous InsetsCallback from the behavior's W list, then registers one
     * built from the new insets and bound to the dialog's window. The contains check prevents
     * adding the same callback twice. The insets are returned unchanged.
     */
    @Override
    public ViewInsets onApplyWindowInsets(View view, ViewInsets insets) {
        SheetDialog sheetDialog = (SheetDialog) this.delegate;
        InsetsCallback previousBuilder = sheetDialog.insetsCallback;
        if (previousBuilder != null) {
            sheetDialog.behavior.W.remove(previousBuilder);
        }

        sheetDialog.insetsCallback = new InsetsCallback(sheetDialog.bottomSheet, insets);
        sheetDialog.insetsCallback.setWindow(sheetDialog.getWindow());
        BottomSheetBehavior bottomSheetBehavior = sheetDialog.behavior;
        InsetsCallback newBuilder = sheetDialog.insetsCallback;
        ArrayList behaviors = bottomSheetBehavior.W;
        if (!behaviors.contains(newBuilder)) {
            behaviors.add(newBuilder);
        }

        return insets;
    }

    /**
     * Returns true only for exactly one keyframe that is itself static. Unlike createAnimation, a
     * longer list is never static here.
     */
    @Override
    public boolean isStatic() {
        ArrayList testResults = (ArrayList) this.delegate;
        return testResults.size() == 1 && ((Keyframe) testResults.get(0)).isStatic();
    }

    @Override
    public void setFlags(int index) {
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.delegate, index);
    }

    /**
     * Kind 5 casts delegate to EventRecorder, and every other kind casts it to AppMeasurement.
     * TextUtils.isEmpty treats null as empty.
     */
    public void logEvent(String origin, String name, Bundle params) {
        switch (this.kind) {
            default:
                boolean isOriginEmpty = TextUtils.isEmpty(origin);
                AppMeasurement appMeasurement = (AppMeasurement) this.delegate;
                // With an empty origin, the event is dropped. Its name is logged as an error only
                // when core is non-null. Otherwise a LogEventTask is posted to the scheduler
                // instead of running here.
                if (isOriginEmpty) {
                    MeasurementCore core = appMeasurement.core;
                    if (core != null) {
                        MeasurementLogger logger = core.logger;
                        MeasurementCore.checkInitialized(logger);
                        logger.errorLog.logValue(name, "AppId not known when logging event");
                        return;
                    }
                    return;
                }

                appMeasurement.getScheduler().post(new LogEventTask(this, origin, name, params));
                return;

            case 5:
                boolean emptyOrigin = TextUtils.isEmpty(origin);
                EventRecorder measurement = (EventRecorder) this.delegate;

                // A non-empty origin is rejected. The getClass calls only throw
                // NullPointerException when host or clock is null.
                if (!emptyOrigin) {
                    ((MeasurementCore)measurement.host).getClass();;
                    throw new IllegalStateException("Unexpected call on client side");
                }

                ((MeasurementCore)measurement.host).clock.getClass();
                // Logged with origin auto and name _err, the caller's params, both flags true, and
                // the wall-clock time.
                measurement.logEvent("auto", "_err", params, true, true, System.currentTimeMillis());
                return;
        }
    }

    public boolean handleCommand(int command, int capabilities, Bundle refreshCallback) {
        return false;
    }

    /**
     * The list must be non-empty and, once play_pass_subs entries are skipped, hold at most one
     * product type. Example: subs, subs, play_pass_subs passes, and a list of only play_pass_subs
     * passes too, but inapp, subs throws. On success, delegate becomes the result of e_2.C(list).
     */
    public void setProducts(ArrayList list) {
        if (list.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        } else {
            HashSet set = new HashSet();

            for(Iterator<?> product = list.iterator(); product.hasNext();) {
                ProductQuery query = (ProductQuery)product.next();
                if (!"play_pass_subs".equals(query.productType)) {
                    set.add(query.productType);
                }
            }

            if (set.size() > 1) {
                throw new IllegalArgumentException("All products should be of the same product type.");
            } else {
                this.delegate = com.google.android.gms.internal.play_billing.e_2.C(list);
            }
        }
    }

    /**
     * A missing PackageManagerWrapper or any exception while reading package info is logged as a
     * warning and returns false. Otherwise the versionCode of com.android.vending, read with
     * argument 128, must be at least 80837300.
     */
    public boolean isPlayStoreVersionSupported() {
        MeasurementCore core = (MeasurementCore) this.delegate;
        MeasurementLogger logger;
        int versionCode;
        try {
            PackageManagerWrapper packageManager = PackageUtils.getPackageManager(core.context);
            if (packageManager == null) {
                logger = core.logger;
                MeasurementCore.checkInitialized(logger);
                logger.warnLog.logMessage("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }

            versionCode = packageManager.getPackageInfo(128, "com.android.vending").versionCode;
        } catch (Exception exception) {
            logger = core.logger;
            MeasurementCore.checkInitialized(logger);
            logger.warnLog.logValue(exception, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }

        return versionCode >= 80837300;
    }

    /**
     * vel is truncated to int. It becomes the second argument of L when w_3.f() holds, or the
     * first when w_3.e() holds. If both stay zero, as with vel 0.7 or when neither check holds,
     * the method returns false without calling r0. Otherwise r0 runs first and L's result is
     * returned.
     */
    @Override
    public boolean startFling(float vel) {
        RecyclerView rV = (RecyclerView) this.delegate;
        int velocityJ = 0;
        int velocityI = 0;

        if (rV.w_3.f()) {
            velocityJ = (int) vel;
        } else if (rV.w_3.e()) {
            velocityI = (int) vel;
        }

        if (velocityJ == 0 && velocityI == 0) {
            return false;
        }

        rV.r0();
        return rV.L(velocityI, velocityJ, 0, Integer.MAX_VALUE);
    }
}
