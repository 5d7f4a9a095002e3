/*
 * Shows a two-colour title, starts the billing connection, and passes billing readiness and
 * one-second timer ticks to SplashEventHandler. The remote config fetch and the move to the main
 * screen happen through proceed(), gotoMain() and launch(). Hilt supplies the dependencies: the
 * listener registered in the constructor calls inject(), which reads them from the component that
 * generatedComponent() builds on first use. onCreate() reads billingManager and the colour
 * manager, so injection must already have run when its body runs. Both subscriptions it opens are
 * tied to this activity's lifecycle through AutoDispose.
 */
package com.galnobex.openai.chatgpt.feature.splash;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import app.di.AppConfig;

import app.core.BillingManager;

import app.di.ActivityComponent;
import app.di.SingletonComponent;
import app.prefs.AppPrefs;
import app.prefs.SettingsPrefs;
import app.theme.ColorManager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.ui.BaseThemedActivity;
import app.ui.NetworkDialog;

import app.ui.binding.TextRootBinding;

import app.splash.KeysFetchListener;

import app.splash.SplashBindingInflater;

import app.splash.SplashEventHandler;
import app.splash.SplashLauncher;

import splash.SplashInjector;

import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.subjects.BehaviorSubject;

import kotlin.jvm.internal.Intrinsics;

@SuppressLint({"CustomSplashScreen"})
public final class SplashActivity extends BaseThemedActivity implements GeneratedComponentManager {

        public static final int DEFAULT_VALUE = 0;
        // Guards the one-time creation of componentManager in generatedComponent().
        public final Object lock;
        public AppConfig config;
        public BillingManager billingManager;
        public NetworkDialog networkDialog;
        // Volatile so that a manager built under the lock is fully visible to threads that read it
        // in the unlocked first check.
        public volatile ActivityComponentManager componentManager;
        public boolean proceeded;
        // inject() sets this before doing any lookups, so every call after the first returns at
        // once.
        public boolean injected;

        public SplashActivity() {
                // The inflater given here builds the binding that onCreate() reads through
                // getBinding() and casts to TextRootBinding.
                super(SplashBindingInflater.INFLATER);


                this.lock = new Object();
                this.injected = false;

                // The listener runs during super.onCreate(), so the injected fields are set before
                // the rest of onCreate() reads them.
                addOnContextAvailableListener(context -> inject());
        }

        // Fetches the remote config with a 5 s timeout and at most one fetch an hour.
        // KeysFetchListener gives the fetch result back to this activity.
        public static final void proceed(SplashActivity activity) {
                // Throws NullPointerException right away for a null activity, before any
                // remote-config work starts.
                activity.getClass();
                FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfig.getInstance();
                Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance(...)");
                remoteConfig.setConfigSettingsAsync(new FirebaseRemoteConfigSettings.Builder().setFetchTimeoutInSeconds(5L).setMinimumFetchIntervalInSeconds(3600L).build());
                remoteConfig.fetchAndActivate().addOnCompleteListener(new KeysFetchListener(remoteConfig, activity));
        }

        // Injects the dependencies once, as soon as the activity has a context.
        public final void inject() {
                SplashActivity splashActivity =
                        this;
                if (!splashActivity.injected) {
                    splashActivity.injected = true;
                    // Calling generatedComponent() here builds the ActivityComponentManager if no
                    // earlier call has done so.
                    ActivityComponent entryPoint =
                            (ActivityComponent) (SplashInjector) splashActivity.generatedComponent();
                    SingletonComponent injector = entryPoint.singletonComponent;
                    // lsPrefs and colorManager are not declared in this class, so these
                    // assignments set fields inherited from BaseThemedActivity.
                    splashActivity.lsPrefs =
                            (SettingsPrefs) injector.lsPreferences.get();
                    splashActivity.colorManager =
                            (ColorManager) injector.storage.get();
                    splashActivity.billingManager = (BillingManager)
                            injector.billingManagerRef.get();
                    // The dialog is created directly rather than taken from the component.
                    splashActivity.networkDialog =
                            new NetworkDialog();
                    AppPrefs appPrefs =
                            (AppPrefs) injector.preferencesStore.get();
                    splashActivity.config =
                            (AppConfig) injector.networkRepository.get();
                }
        }

        @Override
        public final Object generatedComponent() {
                // The first check skips locking once the manager exists. The second check, inside
                // the lock, makes sure that two threads passing the first check together still
                // create only one manager.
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
                // Wraps the base factory so that Hilt can supply view models scoped to this
                // activity.
                return DefaultViewModelFactories.getActivityFactory(this, defaultViewModelProviderFactory);
        }

        @Override
        public final void onCreate(Bundle bundle) {
                super.onCreate(bundle);


                TextView titleTextView = ((TextRootBinding) getBinding()).textView;
                SpannableStringBuilder builder = new SpannableStringBuilder();
                ForegroundColorSpan chat = new ForegroundColorSpan(getColorManager().theme.getPrimaryColor());
                // Worked example: with a 4-character first string, this span covers 0 to 4 and the
                // space sits at 4. A 3-character second string then starts at 5, and its span
                // covers 5 to 8.
                int start = builder.length();
                builder.append(getString(2131952145));
                int end = builder.length();
                builder.setSpan(chat, start, end, 17);
                SpannableStringBuilder appended = builder.append(" ");
                Intrinsics.checkNotNullExpressionValue(appended, "append(...)");
                builder = appended;
                // A new span object is needed because setting an already attached span again would
                // move it off the first string.
                chat = new ForegroundColorSpan(getColorManager().theme.getAccentColor());
                start = builder.length();
                builder.append(getString(2131951884));
                end = builder.length();
                builder.setSpan(chat, start, end, 17);
                titleTextView.setText((CharSequence) builder);
                // A null value here means inject() has not run, and both null branches throw an
                // uninitialized-property exception.
                BillingManager manager = billingManager;
                if (manager != null) {
                        // The connection starts before the subscriptions exist. isInitialized is a
                        // BehaviorSubject, which replays its latest value to new subscribers, so a
                        // value already emitted before the subscription below is still delivered.
                        manager.connect();
                        manager = this.billingManager;
                        if (manager != null) {

                                BehaviorSubject initialized = manager.isInitialized;
                                // Only true values pass the filter, so false emissions never reach
                                // the handler, which runs on the main thread.
                                Observable initializedEvents = initialized.filter(value -> (Boolean) value).observeOn(AndroidSchedulers.mainThread());
                                // The second argument selects which action SplashEventHandler
                                // takes: 0 here for readiness, 1 for timer ticks and 2 in
                                // gotoMain().
                                SplashEventHandler initializedHandler = new SplashEventHandler(this, 0);
                                Consumer initializedCallback = initializedHandler::invoke;
                                ((ObservableSubscribeProxy) initializedEvents.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))).subscribe(initializedCallback);
                                // Emits 0, 1, 2 and so on, the first after one second and then one
                                // every second until AutoDispose ends the subscription with the
                                // lifecycle.
                                Observable timerEvents = Observable.interval(1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread());
                                SplashEventHandler timerHandler = new SplashEventHandler(this, 1);
                                Consumer timerCallback = timerHandler::invoke;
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

        // Throws instead of returning null when called before inject() has set config.
        public final AppConfig getAppConfig() {
                AppConfig appConfig = config;
                if (appConfig != null) {
                        return appConfig;
                }
                Intrinsics.throwUninitializedPropertyAccessException("config");
                throw null;
        }

        /** Goes on to the main screen once; later calls do nothing. */
        public final void gotoMain() {
                new SplashEventHandler(this, 2).invoke(null);
        }

        /** Closes the network dialog and starts the splash checks again. */
        public final void launch() {
                new SplashLauncher(this, 1).invoke();
        }
}
