/*
 * Runs the purchase screen. onCreate sets config.purchaseScreenOpen, which onDestroy clears, fills
 * a pager with shuffled reviewer ratings, turns three labels of a text view into links, and wires
 * card clicks and Back to IapCallback actions. refreshBillingState, called from onCreate and from
 * GoRetry, subscribes to the billing manager's product details and purchase updates and connects
 * it when online; when offline it launches the network-dialog coroutine. startPurchase reads the
 * selected SKU from buyLifetimeSku to pick an in-app or subscription purchase, and formatPrice
 * renders a float as currency.
 */
package com.galnobex.openai.chatgpt.feature.iap;

import app.di.AppConfig;
import app.di.LambdaProvider;
import app.di.ActivityComponent;
import app.di.SingletonComponent;
import app.core.AnalyticsTracker;
import app.iap.IapInjector;
import app.iap.RateInIapInflater;
import app.iap.ReviewerRate;
import app.prefs.SettingsPrefs;
import app.theme.ColorManager;
import java.util.Collections;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import app.iap.IapActionLambda;
import app.iap.IapCallback;
import iap.IapInflater;
import iap.IapProviders;
import iap.IapRetryCallback;
import iap.LinkClickListener;
import app.iap.NetworkDialogCoroutineKt;
import app.iap.ReviewerRateAdapter;
import app.image.SelectableLinkSpan;
import app.ui.BaseThemedActivity;
import app.ui.BindingListAdapter;
import app.ui.binding.PagerIndicatorBinding;
import app.billing.BillingRepository;
import app.core.BillingManager;
import app.prefs.AppPrefs;
import androidx.activity.OnBackPressedDispatcherKt;
import app.util.ContextHelper;
import app.util.FileUtil;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import app.util.ViewUtils;

import kotlin.text.StringsKt;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;


import app.navigation.NavigationHandler;

import io.reactivex.ObservableSource;

import io.reactivex.Observable;
import io.reactivex.Scheduler;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;


import app.common.IapConnector;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import callbacks.CallbackConsumer;

import pager.PageChangeCallback;

import io.reactivex.subjects.BehaviorSubject;

import app.navigation.Navigator;


import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.basic.common.widget.LsTextView;
import app.ui.NetworkDialog;
import com.rd.PageIndicatorView;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Currency;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import kotlin.Lazy;
import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class IapActivity extends BaseThemedActivity implements GeneratedComponentManager {
    public static final int STABILITY;
    /**
     * Pager adapter built in inject with every ReviewerRate value in random order; onCreate throws
     * if it is missing.
     */
    public ReviewerRateAdapter rateAdapter;
    /**
     * Provides the isUpgraded and skuPurchased streams that onCreate combines.
     */
    public AppPrefs prefs;
    /**
     * Its purchaseScreenOpen flag is true from onCreate until onDestroy.
     */
    public AppConfig config;
    /**
     * Shown by startPurchase when offline, and dismissed at the start of each refreshBillingState.
     */
    public NetworkDialog networkDialog;
    /**
     * Supplies the product details, purchase updates, connect and the connector that startPurchase
     * uses.
     */
    public BillingManager billingManager;
    public Navigator reviewManager;

    /**
     * Holds the chosen SKU id, starting at "buy_lifetime". startPurchase buys that id as "inapp"
     * and any other id as "subs".
     */
    public final BehaviorSubject buyLifetimeSku;
    public final Lazy lifetimeFormatter;
    public final Lazy monthlyFormatter;
    public final Lazy yearlyFormatter;
    public int selectedPage;
    /**
     * Built at most once by generatedComponent; volatile so that its unlocked check sees a fully
     * published manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object lock = new Object();
    /**
     * Guards inject against a second run.
     */
    public boolean injected = false;

    static {
        STABILITY = 0;
    }

    /**
     * Registers inject for when a context is available and seeds the SKU subject, so startPurchase
     * and its subscriber have a value from the start.
     */
    public IapActivity() {
        super(IapInflater.INFLATER);
        addOnContextAvailableListener(context -> inject());
        this.buyLifetimeSku = BehaviorSubject.createDefault("buy_lifetime");
        this.lifetimeFormatter = FileUtil.lazy(IapProviders.lifetimeFormatterProvider);
        this.monthlyFormatter = FileUtil.lazy(IapProviders.monthlyFormatterProvider);
        this.yearlyFormatter = FileUtil.lazy(IapProviders.yearlyFormatterProvider);
        FileUtil.lazy(new IapActionLambda(this, 1));
    }

    /**
     * Picks a currency and a NumberFormat through ContextHelper.resolve, formats f, and replaces
     * no-break spaces (char 160) with plain spaces. If the result contains a comma, everything
     * from the first dot onward is also dropped. With en-US, 1234.5f gives "$1,234.50" and then
     * "$1,234", while 9.99f has no comma and stays "$9.99". A comma-decimal result such as "9,99
     * €" has no dot and stays whole apart from the space.
     */
    public static final String formatPrice(IapActivity iapActivity, float f) {
        // Throws NullPointerException when iapActivity is null; the activity is not used
        // otherwise.
        iapActivity.getClass();
        Locale env = Locale.getDefault();
        Currency currency = (Currency) ContextHelper.resolve(new NavigationHandler(6, env));
        // Fallback order for the currency: the provider given the default locale, then
        // IapProviders.currencyFallbackProvider, then US dollars.
        if (currency == null) {
            currency = (Currency) ContextHelper.resolve(IapProviders.currencyFallbackProvider);
            if (currency == null) {
                currency = Currency.getInstance(new Locale("en", "US"));
            }
        }
        NumberFormat numberFormat = (NumberFormat) ContextHelper.resolve(new LambdaProvider(env, 3, currency));
        // Same fallback pattern for the format: first the provider given the locale and currency,
        // then the one given the currency only, then an en-US currency format set to the chosen
        // currency.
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
        if (!StringsKt.contains(format, ",", false)) {
            String replace = format.replace((char) 160, ' ');
            Intrinsics.checkNotNullExpressionValue(replace, "replace(...)");
            return replace;
        }
        String replace2 = format.replace((char) 160, ' ');
        Intrinsics.checkNotNullExpressionValue(replace2, "replace(...)");
        // The regex matches from the first dot to the end of the string; with no dot, nothing is
        // removed.
        Pattern compile = Pattern.compile("\\..*");
        Intrinsics.checkNotNullExpressionValue(compile, "compile(...)");
        String replaceAll = compile.matcher(replace2).replaceAll("");
        Intrinsics.checkNotNullExpressionValue(replaceAll, "replaceAll(...)");
        return replaceAll;
    }

    /**
     * Buys the SKU held in buyLifetimeSku. When offline it only shows the network dialog with a
     * retry action. When online, "buy_lifetime" is bought as "inapp" and any other id as "subs".
     * In both cases the billing helper must report the SKU ready; otherwise a message is logged
     * and no purchase is launched.
     */
    public static final void startPurchase(IapActivity iapActivity) {
        // Throws NullPointerException when iapActivity is null.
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
        BehaviorSubject createDefault = iapActivity.buyLifetimeSku;
        String skuId = (String) createDefault.getValue();
        // Only these two types can result, so exactly one branch below runs; the branches differ
        // only in the type string and the logged code (-2 for subs, -1 for inapp).
        String skuType = createDefault.getValue().equals("buy_lifetime") ? "inapp" : "subs";
        if (skuType.equals("subs")) {
            IapConnector connectorHolder = billingManager.iapConnector;
            // The billing manager's iapConnector must be set; otherwise the uninitialized-property
            // exception is thrown before any readiness check.
            if (connectorHolder == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iapConnector");
                throw null;
            }
            BillingRepository helper = connectorHolder.getHelper();
            if (!helper.isReady(skuId)) {
                helper.log("buy. Google billing service is not ready yet. (SKU is not ready yet -2)");
                return;
            } else {
                helper.launchPurchase(iapActivity, skuId, "subs", null, null);
                return;
            }
        }
        if (skuType.equals("inapp")) {
            IapConnector connectorHolder2 = billingManager.iapConnector;
            if (connectorHolder2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("iapConnector");
                throw null;
            }
            BillingRepository helper2 = connectorHolder2.getHelper();
            if (!helper2.isReady(skuId)) {
                helper2.log("buy. Google billing service is not ready yet. (SKU is not ready yet -1)");
            } else {
                helper2.launchPurchase(iapActivity, skuId, "inapp", null, null);
            }
        }
    }

    // Injects the dependencies once, as soon as the activity has a context.
    public final void inject() {
        IapActivity iapActivity =
                this;
        // Set before the work, so a later context-available call returns at once.
        if (!iapActivity.injected) {
            iapActivity.injected = true;
            ActivityComponent entryPoint =
                    (ActivityComponent) (IapInjector) iapActivity.generatedComponent();
            SingletonComponent injector = entryPoint.singletonComponent;
            iapActivity.lsPrefs =
                    (SettingsPrefs) injector.lsPreferences.get();
            iapActivity.colorManager =
                    (ColorManager) injector.storage.get();
            ReviewerRateAdapter adapter =
                    new ReviewerRateAdapter(RateInIapInflater.INFLATER);
            // A mutable copy of every ReviewerRate value is shuffled, so each new activity shows
            // the ratings in a fresh random order; onCreate sizes the page indicator from this
            // list.
            List<ReviewerRate> reviewerRates =
                    CollectionsKt.toMutableList(ArraysKt.asList(
                            ReviewerRate.values()));
            Collections.shuffle(reviewerRates);
            adapter.setItems(reviewerRates);
            iapActivity.rateAdapter = adapter;
            iapActivity.prefs =
                    (AppPrefs) injector.preferencesStore.get();
            iapActivity.config =
                    (AppConfig) injector.networkRepository.get();
            // A fresh dialog for each activity, shown by startPurchase and dismissed by
            // refreshBillingState.
            iapActivity.networkDialog =
                    new NetworkDialog();
            AnalyticsTracker tracker =
                    (AnalyticsTracker) injector.analyticsTracker.get();
            iapActivity.billingManager =
                    (BillingManager) injector.billingManagerRef.get();
            iapActivity.reviewManager =
                    entryPoint.createReviewManager();
        }
    }

    /** The network dialog's retry: refreshes the billing state. */
    public final void GoRetry() {
        refreshBillingState();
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // ComponentActivity.onCreate dispatches the context-available listeners, so inject has
        // normally run before the checks below read its fields; if it has not, they throw.
        super.onCreate(bundle);
        AppConfig appConfig = this.config;
        if (appConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        // Stays true until onDestroy resets it.
        appConfig.purchaseScreenOpen = true;
        ViewPager2 pagerView = ((PagerIndicatorBinding) getBinding()).pagerView;
        ReviewerRateAdapter listAdapter = this.rateAdapter;
        if (listAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rateAdapter");
            throw null;
        }
        pagerView.setAdapter(listAdapter);
        PageIndicatorView indicatorView = ((PagerIndicatorBinding) getBinding()).indicatorView;
        BindingListAdapter listAdapter2 = this.rateAdapter;
        if (listAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rateAdapter");
            throw null;
        }
        // The indicator count is set once, from the adapter's items, which are the full shuffled
        // ReviewerRate list.
        indicatorView.setCount(listAdapter2.items.size());
        LsTextView textView5 = ((PagerIndicatorBinding) getBinding()).textView5;
        // Pairs of a label and a click listener. Each label must appear in textView5's text, in
        // this order, for its span to be placed.
        Pair[] linkItemArr = new Pair[3];
        LinkClickListener linkClickListener = new LinkClickListener(this, 0);
        linkItemArr[0] = new Pair("Privacy Policy", linkClickListener);
        LinkClickListener linkClickListener2 = new LinkClickListener(this, 1);
        linkItemArr[1] = new Pair("Terms of Use", linkClickListener2);
        LinkClickListener linkClickListener3 = new LinkClickListener(this, 2);
        linkItemArr[2] = new Pair("Restore", linkClickListener3);
        SpannableString spannableString = new SpannableString(textView5.getText());
        int i2 = -1;
        for (int i3 = 0; i3 < 3; i3++) {
            Pair linkItem = linkItemArr[i3];
            SelectableLinkSpan selectableLinkSpan = new SelectableLinkSpan(linkItem);
            String str = (String) linkItem.getFirst();
            // Each search starts one past the previous match; i2 begins at -1, so the first search
            // starts at 0. For example, in "Privacy Policy, Terms of Use and Restore" the spans
            // cover 0-14, 16-28 and 33-40. A label that is not found gives -1, and setSpan then
            // rejects the negative start with an exception.
            i2 = StringsKt.indexOf(textView5.getText().toString(), str, i2 + 1, false);
            // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE: text typed at either edge of the label
            // is not taken into the span.
            spannableString.setSpan(selectableLinkSpan, i2, str.length() + i2, 33);
        }
        // LinkMovementMethod lets taps reach the clickable spans; without it the links would not
        // respond.
        textView5.setMovementMethod(LinkMovementMethod.getInstance());
        textView5.setText(spannableString, TextView.BufferType.SPANNABLE);
        // Called while the activity is being created, so the subscriptions it makes end at
        // onDestroy.
        refreshBillingState();

        // Each subscription below is disposed together with the activity lifecycle.
        TimeUnit unit = TimeUnit.SECONDS;
        // Fires once, after 3 seconds, and IapCallback 0 runs on the main thread.
        Observable<?> timerSource = Observable.timer(3L, unit).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        IapCallback timerCallback = new IapCallback(this, 0);
        CallbackConsumer timerConsumer = new CallbackConsumer(27, timerCallback);
        timerSource.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(timerConsumer);

        Scheduler computation = Schedulers.computation();
        // Ticks every second, starting 1 second after subscribing. The ticks come from the
        // computation scheduler given to interval, and observeOn moves each one to the main thread
        // for IapCallback 1.
        Observable<?> interval = Observable.interval(1L, 1L, unit, computation).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        IapCallback intervalCallback = new IapCallback(this, 1);
        CallbackConsumer intervalConsumer = new CallbackConsumer(28, intervalCallback);
        interval.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(intervalConsumer);

        AppPrefs appPrefs = this.prefs;
        if (appPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        ObservableSource o2 = (ObservableSource) appPrefs.isUpgraded.asObservable();
        if (appPrefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // combineLatest emits a Pair of the latest isUpgraded and skuPurchased values whenever
        // either one changes, but only after both have emitted once.
        Observable<?> o3 = Observable.combineLatest(o2, (ObservableSource) appPrefs.skuPurchased.asObservable(), Pair::new);
        IapCallback prefsCallback = new IapCallback(this, 2);
        CallbackConsumer prefsConsumer = new CallbackConsumer(29, prefsCallback);
        o3.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(prefsConsumer);

        Observable<?> skuSource = buyLifetimeSku;
        IapRetryCallback iapRetryCallback = new IapRetryCallback(0, new IapCallback(this, 3));
        // A BehaviorSubject replays its current value on subscribe, so IapCallback 3 first gets
        // "buy_lifetime" or the latest selection, then each change.
        skuSource.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(iapRetryCallback);

        OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
        // The enabled Back callback is tied to this activity; Back runs IapCallback 4 instead of
        // the default handling.
        OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, new IapCallback(this, 4));
        // Each card click goes through ViewUtils.setDebouncedClick to its own IapCallback action,
        // and the pager reports page changes through PageChangeCallback.
        ViewUtils.setDebouncedClick(((PagerIndicatorBinding) getBinding()).cardView1, new IapCallback(this, 5), 1);
        ViewPager2 pagerView2 = ((PagerIndicatorBinding) getBinding()).pagerView;
        PageChangeCallback pageChangeCallback = new PageChangeCallback(2, this);
        pagerView2.registerOnPageChangeCallback(pageChangeCallback);
        ViewUtils.setDebouncedClick(((PagerIndicatorBinding) getBinding()).cardView7, new IapCallback(this, 6), 1);
        ViewUtils.setDebouncedClick(((PagerIndicatorBinding) getBinding()).cardView8, new IapCallback(this, 7), 1);
        ViewUtils.setDebouncedClick(((PagerIndicatorBinding) getBinding()).cardView6, new IapCallback(this, 8), 1);
        ViewUtils.setDebouncedClick(((PagerIndicatorBinding) getBinding()).cardView5, new IapCallback(this, 9), 1);
    }

    @Override
    public final void onDestroy() {
        AppConfig appConfig = this.config;
        if (appConfig == null) {
            Intrinsics.throwUninitializedPropertyAccessException("config");
            throw null;
        }
        // Reset before super.onDestroy, so the flag is false once the screen is gone; config must
        // be set, or this throws.
        appConfig.purchaseScreenOpen = false;
        super.onDestroy();
    }

    /**
     * Dismisses any network dialog. When online it then loads the billing state; when offline it
     * launches the network-dialog coroutine. Each call adds new product and purchase
     * subscriptions. AutoDispose ends each one at the event that matches the lifecycle state at
     * subscribe time: onDestroy when called from onCreate, and onPause when called while the
     * activity is resumed.
     */
    public final void refreshBillingState() {
        NetworkDialog networkDialog = this.networkDialog;
        if (networkDialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("networkDialog");
            throw null;
        }
        networkDialog.dismiss();
        if (ContextHelper.isConnected(this)) {
            BillingManager billingManager = this.billingManager;
            if (billingManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                throw null;
            }
            Scheduler scheduler = Schedulers.io();
            // Product details are subscribed on the io scheduler and handled on the main thread by
            // IapCallback 10; purchase updates follow the same path to IapCallback 11.
            Observable<?> productSource = billingManager.productDetails.subscribeOn(scheduler).observeOn(AndroidSchedulers.mainThread());
            IapCallback productCallback = new IapCallback(this, 10);
            CallbackConsumer productConsumer = new CallbackConsumer(25, productCallback);
            productSource.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(productConsumer);
            BillingManager billingManager2 = this.billingManager;
            if (billingManager2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                throw null;
            }
            Scheduler scheduler2 = Schedulers.io();
            Observable<?> purchaseSource = billingManager2.purchaseUpdates.subscribeOn(scheduler2).observeOn(AndroidSchedulers.mainThread());
            IapCallback purchaseCallback = new IapCallback(this, 11);
            CallbackConsumer purchaseConsumer = new CallbackConsumer(26, purchaseCallback);
            purchaseSource.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this))).subscribe(purchaseConsumer);
            BillingManager billingManager3 = this.billingManager;
            if (billingManager3 != null) {
                // connect is called only after both subscriptions are attached.
                billingManager3.connect();
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                throw null;
            }
        }
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this);
        // Launched on the main dispatcher in lifecycleScope, so the coroutine is cancelled when
        // the activity is destroyed.
        BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> NetworkDialogCoroutineKt.networkDialogCoroutine(this, continuation));
    }
}
