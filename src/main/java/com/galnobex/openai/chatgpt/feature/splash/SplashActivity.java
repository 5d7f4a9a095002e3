package com.galnobex.openai.chatgpt.feature.splash;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import C2.k2_2;

import E4.i_2;
import E4.n_2;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di.AppConfig;

import N3.j_2;

import app.core.BillingManager;

import U6.s_2;

import app.feature.ActivityInjector;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.internal.vision.k_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.ui.BaseThemedActivity;

import app.ui.binding.TextRootBinding;

import app.splash.KeysFetchListener;

import app.splash.SplashBindingInflater;

import app.splash.SplashEventHandler;

import app.ocr.IndexedCallback;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Splash screen. The title is drawn in two colours, and two event streams start once
 * billingManager is connected. The component manager is created lazily under lock.
 */
@SuppressLint({"CustomSplashScreen"})
public final class SplashActivity extends BaseThemedActivity implements GeneratedComponentManager {

        public static final int DEFAULT_VALUE = 0;
        public final Object lock;
        public AppConfig config;
        public BillingManager billingManager;
        public k_2 tracker;
        public volatile ActivityComponentManager componentManager;
        public boolean ready;
        public boolean injected;

        public SplashActivity() {
                super(SplashBindingInflater.INFLATER);


                // This must be set in the constructor, before anything can call d(), because d()
                // synchronizes on it.
                this.lock = new Object();
                this.injected = false;

                addOnContextAvailableListener(new ActivityInjector(this, 7));
        }

        // The settings and the fetch chain both run on remoteConfig's executor. KeysFetchListener
        // gives the fetch result back to this activity.
        public static final void fetchRemoteConfig(SplashActivity activity) {
                activity.getClass();
                i_2 builder = new i_2();

                builder.a = 60L;

                long minimumFetchIntervalInSeconds = F4.k_2.i;
                builder.b = 3600L;
                // This overwrites the 60 set above, so settings always carries a = 5 and b = 3600.
                builder.a = 5L;
                i_2 settings = new i_2();
                settings.a = builder.a;
                settings.b = builder.b;

                n_2 firebase = (n_2) z3.f.c().b(n_2.class);
                E4.d_2 remoteConfig = firebase.a();
                h_2.e(remoteConfig, "getInstance(...)");

                E4.a_2 fetchTask = new E4.a_2(remoteConfig, 0, settings);
                Executor executor = remoteConfig.b;

                k2_2.c(executor, fetchTask);
                F4.k_2 configImpl = remoteConfig.e;

                // If no stored value exists, this falls back to F4.k_2.i.
                long interval = configImpl.g.a.getLong("minimum_fetch_interval_in_seconds", minimumFetchIntervalInSeconds);
                // The HashMap constructor copies the entries, so adding the fetch-type header
                // leaves configImpl.h unchanged.
                HashMap customHeaders = new HashMap(configImpl.h);
                customHeaders.put("X-Firebase-RC-Fetch-Type", "BASE/1");

                M2.h_2 request = configImpl.e.b();

                F4.g_2 fetchTask2 = new F4.g_2(configImpl, interval, customHeaders);
                request.i(configImpl.c, fetchTask2).r(j_2.INSTANCE, new B3.b_2(2)).r(executor, new E4.b_2(remoteConfig)).p(new KeysFetchListener(remoteConfig, activity));
        }

        // This is double-checked locking. The field is volatile and null is checked again inside
        // the lock, so concurrent callers all get the same single ActivityComponentManager.
        @Override
        public final Object generatedComponent() {
                if (this.componentManager == null) {
                        Object objRef = this.lock;
                        synchronized (objRef) {
                                if (this.componentManager == null) {
                                        this.componentManager = new ActivityComponentManager((Activity) this);
                                }
                        }
                }
                return this.componentManager.generatedComponent();
        }

        @Override
        public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
                ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
                return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
        }

        @Override
        public final void onCreate(Bundle bundle) {
                super.onCreate(bundle);


                TextView titleTextView = ((TextRootBinding) getBinding()).textView;
                SpannableStringBuilder builder = new SpannableStringBuilder();
                ForegroundColorSpan chat = new ForegroundColorSpan(getColorManager().palette.getPrimaryColor());
                // start is taken before the append, so the span covers exactly the appended text.
                int start = builder.length();
                builder.append(getString(2131952145));
                int end = builder.length();
                // 17 is Spanned.SPAN_INCLUSIVE_EXCLUSIVE. Text inserted at the start of the range
                // takes the colour, and text inserted at the end does not.
                builder.setSpan(chat, start, end, 17);
                // The space lies between the two spans, so it keeps the TextView's default colour.
                SpannableStringBuilder appended = builder.append(" ");
                Intrinsics.checkNotNullExpressionValue(appended, "append(...)");
                builder = appended;
                chat = new ForegroundColorSpan(getColorManager().palette.getSecondaryColor());
                start = builder.length();
                builder.append(getString(2131951884));
                end = builder.length();
                builder.setSpan(chat, start, end, 17);
                titleTextView.setText((CharSequence) builder);
                // billingManager is filled in by injection. If it is still null here, h_2.l gets
                // the field name and the following throw null ends the branch either way.
                BillingManager manager = billingManager;
                if (manager != null) {
                        // connect() runs before the subscription to isInitialized below.
                        manager.connect();
                        manager = this.billingManager;
                        if (manager != null) {

                                BehaviorSubject initialized = manager.isInitialized;
                                Observable initializedEvents = initialized.filter(value -> (Boolean) value).observeOn(AndroidSchedulers.mainThread());
                                SplashEventHandler initializedHandler = new SplashEventHandler(this, 0);
                                IndexedCallback initializedCallback = new IndexedCallback(3, initializedHandler);
                                ((ObservableSubscribeProxy) initializedEvents.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))).subscribe(initializedCallback);
                                // This is a second stream on a timer measured in seconds. It is
                                // routed through its own scope and handler 1, separate from the
                                // initialized stream.
                                Observable timerEvents = Observable.interval(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
                                SplashEventHandler timerHandler = new SplashEventHandler(this, 1);
                                IndexedCallback timerCallback = new IndexedCallback(4, timerHandler);
                                ((ObservableSubscribeProxy) timerEvents.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))).subscribe(timerCallback);
                        } else {
                                Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                                throw null;
                        }
                } else {
                        Intrinsics.throwUninitializedPropertyAccessException("billingManager");
                        throw null;
                }
        }

        // This has the same rule as billingManager: a null config means injection has not run, and
        // the call cannot return normally.
        public final AppConfig getConfig() {
                AppConfig appConfig = config;
                if (appConfig != null) {
                        return appConfig;
                }
                Intrinsics.throwUninitializedPropertyAccessException("config");
                throw null;
        }
}
