package com.galnobex.openai.chatgpt.feature.iap;

import app.di.AppConfig;
import app.di.LambdaProvider;
import app.feature.ActivityInjector;
import app.iap.IapActionLambda;
import app.iap.IapCallback;
import iap.IapInflater;
import iap.IapProviders;
import iap.IapRetryCallback;
import iap.LinkClickListener;
import app.iap.NetworkDialogCoroutine;
import app.iap.ReviewerRateAdapter;
import app.image.SelectableLinkSpan;
import app.ui.BaseThemedActivity;
import app.ui.BindingListAdapter;
import binding.ActivityIapBinding;
import app.billing.BillingManagerCoroutines;
import app.core.BillingManager;
import prefs.AppPrefs;
import util.BackPressedHelper;
import app.util.ContextHelper;
import app.util.FileUtil;
import util.ViewModelFactoryHelper;
import app.util.ViewUtils;

import text.StringSearch;

import component.GeneratedComponentManager;

import coroutines.BuildersKt;
import coroutines.Dispatchers;

import dispatch.MainDispatcherHolder;
import scheduling.SchedulerDispatcher;

import handlers.NavigationHandler;

import observable.ObservableSource;
import observable.IntervalTask;

import reactive.Observable;
import reactive.ReactiveSource;
import reactive.Scheduler;

import threads.Schedulers;
import threads.WorkerScheduler;

import pools.SchedulerPool;

import checks.Preconditions;

import holders.ConnectorHolder;
import holders.ScopeHolder;

import completable.ScopeCompletable;
import observers.ConsumerObserver;
import autodispose.AutoDisposingObserver;
import callbacks.CallbackConsumer;

import pager.PageChangeListener;

import subjects.BehaviorTopic;

import review.Navigator;

import support.ReflectUtil;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.basic.common.widget.LsTextView;
import com.google.android.gms.internal.vision.NetworkDialog;
import com.rd.PageIndicatorView;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import core.LazyValue;
import core.LinkItem;

import jvm.Intrinsics;

/**
 * Purchase screen; billing, prefs and dialogs are injected and must be set before onCreate.
 */
public final class IapActivity extends BaseThemedActivity implements GeneratedComponentManager {
    public static final int STABILITY;
    public ReviewerRateAdapter rateAdapter;
    public AppPrefs prefs;
    public AppConfig config;
    public NetworkDialog networkDialog;
    public BillingManager billingManager;
    public Navigator reviewManager;

    /**
     * Holds the chosen SKU id; it starts as "buy_lifetime", the one-time purchase.
     */
    public final BehaviorTopic buyLifetimeSku;
    public final LazyValue lifetimeFormatter;
    public final LazyValue monthlyFormatter;
    public final LazyValue yearlyFormatter;
    public int pagerPosition;
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    static {
        STABILITY = 0;
    }

    public IapActivity() {
        super(IapInflater.INFLATER);
        addOnContextAvailableListener(new ActivityInjector(this, 2));
        this.buyLifetimeSku = BehaviorTopic.createDefault("buy_lifetime");
        this.lifetimeFormatter = FileUtil.lazy(IapProviders.lifetimeFormatterProvider);
        this.monthlyFormatter = FileUtil.lazy(IapProviders.monthlyFormatterProvider);
        this.yearlyFormatter = FileUtil.lazy(IapProviders.yearlyFormatterProvider);
        FileUtil.lazy(new IapActionLambda(this, 1));
    }

    /**
     * Formats a price in the default locale's currency and falls back to en_US when a lookup gives
     * null.
     */
    public static final String formatPrice(IapActivity iapActivity, float f) {
        iapActivity.getClass();
        Locale env = Locale.getDefault();
        Currency currency = (Currency) ContextHelper.resolve(new NavigationHandler(6, env));
        if (currency == null) {
            currency = (Currency) ContextHelper.resolve(IapProviders.currencyFallbackProvider);
            if (currency == null) {
                currency = Currency.getInstance(new Locale("en", "US"));
            }
        }
        NumberFormat numberFormat = (NumberFormat) ContextHelper.resolve(new LambdaProvider(env, 3, currency));
        if (numberFormat == null) {
            numberFormat = (NumberFormat) ContextHelper.resolve(new NavigationHandler(7, currency));
            if (numberFormat == null) {
                NumberFormat instance = NumberFormat.getCurrencyInstance(new Locale("en", "US"));
                instance.setCurrency(currency);
                numberFormat = instance;
            }
        }
        String format = numberFormat.format(Float.valueOf(f));
        Intrinsics.checkNotNull(format);
        // Non-breaking spaces, char 160, become plain spaces so the text wraps and matches
        // normally.
        if (!StringSearch.contains(format, ",", false)) {
            String replace = format.replace((char) 160, ' ');
            Intrinsics.checkNotNullExpressionValue(replace, "replace(...)");
            return replace;
        }
        // When the text has a comma, everything from the first '.' onward is dropped, for example
        // "1,234.50 $" becomes "1,234".
        String replace2 = format.replace((char) 160, ' ');
        Intrinsics.checkNotNullExpressionValue(replace2, "replace(...)");
        Pattern compile = Pattern.compile("\\..*");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        String replaceAll = compile.matcher(replace2).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
        return replaceAll;
    }

    /**
     * With no connection, shows the network dialog, whose action can retry, and starts no
     * purchase.
     */
    public static final void startPurchase(IapActivity iapActivity) {
        iapActivity.getClass();
        if (!ContextHelper.isConnected(iapActivity)) {
            NetworkDialog networkDialog = iapActivity.networkDialog;
            if (networkDialog != null) {
                networkDialog.show(iapActivity, new IapActionLambda(iapActivity, 0));
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("networkDialog");
                throw null;
            }
        }
        BillingManager billingManager = iapActivity.billingManager;
        if (billingManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingManager");
            throw null;
        }
        BehaviorTopic createDefault = iapActivity.buyLifetimeSku;
        String skuId = (String) createDefault.getValue();
        // "buy_lifetime" is a one-time "inapp" product; every other SKU is a "subs" subscription.
        String skuType = createDefault.getValue().equals("buy_lifetime") ? "inapp" : "subs";
        if (skuType.equals("subs")) {
            ConnectorHolder connectorHolder = billingManager.iapConnector;
            if (connectorHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iapConnector");
                throw null;
            }
            BillingManagerCoroutines helper = connectorHolder.getHelper();
            // Stops with a log line when billing has not loaded this SKU yet, so nothing is
            // launched.
            if (!helper.isReady(skuId)) {
                helper.log("buy. Google billing service is not ready yet. (SKU is not ready yet -2)");
                return;
            } else {
                helper.launchPurchase(iapActivity, skuId, "subs", null, null);
                return;
            }
        }
        if (skuType.equals("inapp")) {
            ConnectorHolder connectorHolder2 = billingManager.iapConnector;
            if (connectorHolder2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iapConnector");
                throw null;
            }
            BillingManagerCoroutines helper2 = connectorHolder2.getHelper();
            if (!helper2.isReady(skuId)) {
                helper2.log("buy. Google billing service is not ready yet. (SKU is not ready yet -1)");
            } else {
                helper2.launchPurchase(iapActivity, skuId, "inapp", null, null);
            }
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Config is enabled for the life of this screen and turned off again in onDestroy.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppConfig appConfig = this.config;
        if (appConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        appConfig.enabled = true;
        ViewPager2 pagerView = ((ActivityIapBinding) getBinding()).pagerView;
        ReviewerRateAdapter listAdapter = this.rateAdapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rateAdapter");
            throw null;
        }
        pagerView.setAdapter(listAdapter);
        PageIndicatorView indicatorView = ((ActivityIapBinding) getBinding()).indicatorView;
        BindingListAdapter listAdapter2 = this.rateAdapter;
        if (listAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rateAdapter");
            throw null;
        }
        // The indicator count is fixed here from the adapter items, so later item changes do not
        // update it.
        indicatorView.setCount(listAdapter2.items.size());
        LsTextView textView5 = ((ActivityIapBinding) getBinding()).textView5;
        // Each label is searched for after the previous match, so the labels must appear in this
        // order in the text.
        LinkItem[] linkItemArr = new LinkItem[3];
        LinkClickListener linkClickListener = new LinkClickListener(this, 0);
        linkItemArr[0] = new LinkItem("Privacy Policy", linkClickListener);
        LinkClickListener linkClickListener2 = new LinkClickListener(this, 1);
        linkItemArr[1] = new LinkItem("Terms of Use", linkClickListener2);
        LinkClickListener linkClickListener3 = new LinkClickListener(this, 2);
        linkItemArr[2] = new LinkItem("Restore", linkClickListener3);
        SpannableString spannableString = new SpannableString(textView5.getText());
        int i2 = -1;
        for (int i3 = 0; i3 < 3; i3++) {
            LinkItem linkItem = linkItemArr[i3];
            SelectableLinkSpan selectableLinkSpan = new SelectableLinkSpan(linkItem);
            String str = (String) linkItem.label;
            // If a label is missing, the index is -1 and setSpan throws.
            i2 = StringSearch.indexOf(textView5.getText().toString(), str, i2 + 1, false, 4);
            // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text typed at either edge is not linked.
            spannableString.setSpan(selectableLinkSpan, i2, str.length() + i2, 33);
        }
        // LinkMovementMethod is needed for clicks on the spans to reach their handlers.
        textView5.setMovementMethod(LinkMovementMethod.getInstance());
        textView5.setText(spannableString, TextView.BufferType.SPANNABLE);
        refreshBillingState();

        // Each subscription below is disposed together with the activity lifecycle.
        TimeUnit unit = TimeUnit.SECONDS;
        ReactiveSource timerSource = Observable.timer(unit).subscribeOn(Schedulers.io());
        ScopeHolder timerScope = ReflectUtil.holderOf(getLifecycle());
        IapCallback timerCallback = new IapCallback(this, 0);
        CallbackConsumer timerConsumer = new CallbackConsumer(27, timerCallback);
        ScopeCompletable timerCompletable = (ScopeCompletable) timerScope.scope;
        ConsumerObserver timerObserver = new ConsumerObserver(timerConsumer);
        // The library lets only a NullPointerException leave subscribe, so other failures are
        // wrapped in one.
        try {
            timerSource.subscribe(new AutoDisposingObserver(timerCompletable, timerObserver));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ReflectUtil.toNullPointer(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }

        Scheduler computation = SchedulerPool.COMPUTATION;
        Preconditions.requireNonNull(computation, "scheduler is null");
        // Ticks every second on the computation scheduler; max keeps the delay and the period from
        // being negative.
        ReactiveSource interval = new IntervalTask(Math.max(0L, 1L), Math.max(0L, 1L), unit, computation).subscribeOn(Schedulers.io());
        ScopeHolder intervalScope = ReflectUtil.holderOf(getLifecycle());
        IapCallback intervalCallback = new IapCallback(this, 1);
        CallbackConsumer intervalConsumer = new CallbackConsumer(28, intervalCallback);
        ScopeCompletable intervalCompletable = (ScopeCompletable) intervalScope.scope;
        ConsumerObserver intervalObserver = new ConsumerObserver(intervalConsumer);
        try {
            interval.subscribe(new AutoDisposingObserver(intervalCompletable, intervalObserver));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ReflectUtil.toNullPointer(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }

        AppPrefs appPrefs = this.prefs;
        if (appPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        ObservableSource o2 = (ObservableSource) appPrefs.subscriptionFlow.values;
        if (appPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // Emits only after both the subscription flow and the lifetime flow have each given a
        // value.
        ReactiveSource o3 = Observable.combineLatest(o2, (ObservableSource) appPrefs.lifetimeFlow.values);
        ScopeHolder prefsScope = ReflectUtil.holderOf(getLifecycle());
        IapCallback prefsCallback = new IapCallback(this, 2);
        CallbackConsumer prefsConsumer = new CallbackConsumer(29, prefsCallback);
        ScopeCompletable prefsCompletable = (ScopeCompletable) prefsScope.scope;
        ConsumerObserver prefsObserver = new ConsumerObserver(prefsConsumer);
        try {
            o3.subscribe(new AutoDisposingObserver(prefsCompletable, prefsObserver));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ReflectUtil.toNullPointer(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }

        ScopeHolder skuScope = ReflectUtil.holderOf(getLifecycle());
        ReactiveSource skuSource = buyLifetimeSku;
        IapRetryCallback iapRetryCallback = new IapRetryCallback(0, new IapCallback(this, 3));
        ScopeCompletable skuCompletable = (ScopeCompletable) skuScope.scope;
        ConsumerObserver skuObserver = new ConsumerObserver(iapRetryCallback);
        try {
            skuSource.subscribe(new AutoDisposingObserver(skuCompletable, skuObserver));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw ReflectUtil.toNullPointer(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }

        OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
        BackPressedHelper.addCallback(dispatcher, this, new IapCallback(this, 4));
        // Taps are debounced so quick repeated taps do not run the action twice.
        ViewUtils.setDebouncedClick(((ActivityIapBinding) getBinding()).cardView1, new IapCallback(this, 5), 1);
        ViewPager2 pagerView2 = ((ActivityIapBinding) getBinding()).pagerView;
        PageChangeListener pageChangeCallback = new PageChangeListener(2, this);
        ((ArrayList) pagerView2.mExternalPageChangeCallbacks.mCallbacks).add(pageChangeCallback);
        ViewUtils.setDebouncedClick(((ActivityIapBinding) getBinding()).cardView7, new IapCallback(this, 6), 1);
        ViewUtils.setDebouncedClick(((ActivityIapBinding) getBinding()).cardView8, new IapCallback(this, 7), 1);
        ViewUtils.setDebouncedClick(((ActivityIapBinding) getBinding()).cardView6, new IapCallback(this, 8), 1);
        ViewUtils.setDebouncedClick(((ActivityIapBinding) getBinding()).cardView5, new IapCallback(this, 9), 1);
    }

    @Override
    public final void onDestroy() {
        AppConfig appConfig = this.config;
        if (appConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        appConfig.enabled = false;
        super.onDestroy();
    }

    /**
     * Hides the network dialog, then either subscribes to billing updates and connects, or, when
     * offline, runs the dialog coroutine on the main dispatcher.
     */
    public final void refreshBillingState() {
        NetworkDialog networkDialog = this.networkDialog;
        if (networkDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("networkDialog");
            throw null;
        }
        networkDialog.dismiss();
        // Subscribes to product and purchase updates before connect, so the first results are not
        // missed.
        if (ContextHelper.isConnected(this)) {
            BillingManager billingManager = this.billingManager;
            if (billingManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                throw null;
            }
            WorkerScheduler scheduler = Schedulers.io();
            ReactiveSource productSource = billingManager.productDetails.subscribeOn(scheduler);
            ScopeHolder productScope = ReflectUtil.holderOf(getLifecycle());
            IapCallback productCallback = new IapCallback(this, 10);
            CallbackConsumer productConsumer = new CallbackConsumer(25, productCallback);
            ScopeCompletable productCompletable = (ScopeCompletable) productScope.scope;
            ConsumerObserver productObserver = new ConsumerObserver(productConsumer);
            try {
                productSource.subscribe(new AutoDisposingObserver(productCompletable, productObserver));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw ReflectUtil.toNullPointer(e, e, "Actually not, but can't throw other exceptions due to RS", e);
            }
            BillingManager billingManager2 = this.billingManager;
            if (billingManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                throw null;
            }
            WorkerScheduler scheduler2 = Schedulers.io();
            ReactiveSource purchaseSource = billingManager2.purchaseUpdates.subscribeOn(scheduler2);
            ScopeHolder purchaseScope = ReflectUtil.holderOf(getLifecycle());
            IapCallback purchaseCallback = new IapCallback(this, 11);
            CallbackConsumer purchaseConsumer = new CallbackConsumer(26, purchaseCallback);
            ScopeCompletable purchaseCompletable = (ScopeCompletable) purchaseScope.scope;
            ConsumerObserver purchaseObserver = new ConsumerObserver(purchaseConsumer);
            try {
                purchaseSource.subscribe(new AutoDisposingObserver(purchaseCompletable, purchaseObserver));
            } catch (NullPointerException e) {
                throw e;
            } catch (Throwable e) {
                throw ReflectUtil.toNullPointer(e, e, "Actually not, but can't throw other exceptions due to RS", e);
            }
            BillingManager billingManager3 = this.billingManager;
            if (billingManager3 != null) {
                // Called each time this method runs, so a repeat call opens another connection.
                billingManager3.connect();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                throw null;
            }
        }
        LifecycleCoroutineScopeImpl lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        SchedulerDispatcher ioDispatcher = Dispatchers.IO;
        BuildersKt.launch(lifecycleScope, MainDispatcherHolder.dispatcher, 0, new NetworkDialogCoroutine(this, null), 2);
    }
}
