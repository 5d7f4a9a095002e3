package com.galnobex.openai.chatgpt.feature.main;

import app.util.FileUtil;
import common.OnBackPressHelper;
import common.TaskRunner;
import common.ViewModelFactoryHelper;

import hilt.GeneratedComponentManager;

import coroutines.CoroutineHelpers;

import app.di.AppConfig;

import app.core.TextToSpeechManager;

import observable.MapObservable;
import observable.SettingsObservable;
import observable.SettingsStore;
import observable.TimerObservable;

import listeners.ContextAvailableListener;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.L_2;
import androidx.lifecycle.ViewModelProvider;

import mainscreen.StartupCoroutine;

import app.ui.BaseThemedActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import lang.Lazy;
import lang.Unit;

import jvm.Intrinsics;

/**
 * Activity wired into a generated component; injection fields stay null until the component
 * injects them, so each use checks for null first.
 */
public final class MainActivity extends BaseThemedActivity implements GeneratedComponentManager {
    public static final int stable;
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public TextToSpeechManager textToSpeechManager;
    public usecase.MarkFailedIfStatusLoading markFailedIfStatusLoading;
    public prefs.AppPrefs prefs;
    public AppConfig config;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final Lazy viewModelLazy;

    static {
        stable = 0;
    }

    public MainActivity() {
        super(mainscreen.MainBindingFactory.INSTANCE);
        // Registered in the constructor so the listener is in place before any context becomes
        // available.
        j(new ContextAvailableListener(this, 3));
        // The view model is created on first access, not during construction.
        viewModelLazy = FileUtil.lazy(mainscreen.MainViewModelFactory.INSTANCE);
    }

    @Override
    public final Object generatedComponent() {
        // The component manager is created once, under the lock
        if (componentManager == null) {
            Object lock;
            lock = componentManagerLock;
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactoryHelper.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // The superclass runs first so the base setup is done before the subscriptions below use
        // this activity.
        super.onCreate(bundle);
        logging.Logger.INSTANCE.log(util.Helpers.concat("Language: ", Locale.getDefault().getLanguage()));
        // The startup coroutine is tied to this activity's lifecycle scope and is cancelled with
        // it.
        CoroutineHelpers.launch(L_2.f(this), null, 0, new StartupCoroutine(this, null), 3);
        // One tick per second passes through two mapping stages before reaching the handler on the
        // main thread.
        TimerObservable ticks = rx.BaseObservable.interval(TimeUnit.SECONDS);
        mainscreen.MainCallback firstCallback = new mainscreen.MainCallback(this, 0);
        callbacks.FunctionAdapter firstFunction = new callbacks.FunctionAdapter(5, firstCallback);
        MapObservable firstStage = new MapObservable(ticks, firstFunction, 0);
        mainscreen.MainCallback secondCallback = new mainscreen.MainCallback(this, 1);
        callbacks.FunctionAdapter secondFunction = new callbacks.FunctionAdapter(6, secondCallback);
        // Mapping runs on the interval's thread; only the final result is moved to the main
        // thread.
        rx.ObserveOnObservable tickSource = new MapObservable(firstStage, secondFunction, 0).observeOn(schedulers.MainSchedulers.mainThread());
        // The subscription is bound to a scope from f(), so it ends with that scope instead of
        // needing a manual dispose.
        scopes.ScopeHolder tickScopeHolder = util.Helpers.scopeFor(f());
        mainscreen.MainCallback tickHandler = new mainscreen.MainCallback(this, 2);
        callbacks.FunctionAdapter tickConsumer = new callbacks.FunctionAdapter(7, tickHandler);
        completable.CompletableScope tickScope = (completable.CompletableScope) tickScopeHolder.scope;
        observers.CallbackObserver tickObserver = new observers.CallbackObserver(tickConsumer);
        try {
            tickSource.subscribeActual(new scoped.ScopedObserver(tickScope, tickObserver));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw util.Helpers.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        lsprefs.LsPrefs prefsHolder = lsPrefs;
        // lsPrefs must be injected before onCreate continues; if it is still null this throws
        // instead of subscribing.
        if (prefsHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lsPrefs");
            throw null;
        }
        SettingsStore store = (SettingsStore) prefsHolder.settings.source;
        store.getClass();
        // Debouncing by 250 ms means a quick burst of settings changes reaches the handler once,
        // with only the last value.
        rx.ObserveOnObservable settingsSource = new SettingsObservable(store, 1).debounce(250L, TimeUnit.MILLISECONDS).observeOn(schedulers.MainSchedulers.mainThread());
        scopes.ScopeHolder settingsScopeHolder = util.Helpers.scopeFor(f());
        mainscreen.MainCallback settingsHandler = new mainscreen.MainCallback(this, 3);
        callbacks.FunctionAdapter settingsConsumer = new callbacks.FunctionAdapter(8, settingsHandler);
        completable.CompletableScope settingsScope = (completable.CompletableScope) settingsScopeHolder.scope;
        observers.CallbackObserver settingsObserver = new observers.CallbackObserver(settingsConsumer);
        try {
            settingsSource.subscribeActual(new scoped.ScopedObserver(settingsScope, settingsObserver));
        } catch (NullPointerException e) {
            throw e;
        } catch (Throwable e) {
            throw util.Helpers.toNullPointerException(e, e, "Actually not, but can't throw other exceptions due to RS", e);
        }
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
        // Registered with this activity as owner, so back handling is active only while the
        // activity is in a started state.
        OnBackPressHelper.addCallback(dispatcher, this, new mainscreen.MainCallback(this, 4));
    }

    @Override
    public final void onPause() {
        TextToSpeechManager manager = textToSpeechManager;
        // Throws if the manager was never injected, before anything is queued.
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textToSpeechManager");
            throw null;
        }
        // Speech work is handed to the task runner before the superclass pause runs.
        TaskRunner.run(new functions.FunctionRef(2, manager));
        super.onPause();
    }

    @Override
    public final void onResume() {
        usecase.UseCase useCase = markFailedIfStatusLoading;
        if (useCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("markFailedIfStatusLoading");
            throw null;
        }
        // Runs on every resume, before the superclass call, so entries left in a loading state get
        // marked as failed.
        useCase.execute(Unit.INSTANCE, usecase.MarkFailedCallback.INSTANCE);
        super.onResume();
    }
}
