/*
 * Runs the main screen. When a context becomes available, inject pulls settings, colours, a speech
 * manager, a status handler, app preferences and config from the Hilt component. onCreate then
 * starts a startup coroutine, a one-second tick stream, a settings-change stream and a back-press
 * callback. The tick and settings subscriptions are bound to the lifecycle through AutoDispose.
 * Speech is stopped on every pause and shut down on destroy, and the status handler runs on every
 * resume. onCreate, onPause and onResume throw if inject has not set the fields they read.
 */
package com.galnobex.openai.chatgpt.feature.main;

import app.util.FileUtil;
import androidx.activity.OnBackPressedDispatcherKt;
import app.util.ContextHelper;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import app.di.AppConfig;

import app.core.TextToSpeechManager;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import timber.log.Timber;
import topic.sync.TopicObservable;
import topic.sync.UnitSupplier;

import app.di.ActivityComponent;
import app.di.SingletonComponent;
import app.prefs.AppPrefs;
import app.prefs.SettingsPrefs;
import app.theme.ColorManager;
import mainscreen.MainInjector;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import mainscreen.StartupCoroutine;

import app.ui.BaseThemedActivity;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends BaseThemedActivity implements GeneratedComponentManager {
    public static final int stable;
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public TextToSpeechManager textToSpeechManager;
    public TopicObservable markFailedIfStatusLoading;
    public app.prefs.AppPrefs prefs;
    public AppConfig config;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final Lazy viewModelLazy;

    static {
        stable = 0;
    }

    public MainActivity() {
        super(mainscreen.MainBindingFactory.INSTANCE);
        // ComponentActivity dispatches context-available listeners inside its onCreate, before the
        // rest of this class's onCreate runs, so lsPrefs is already set when onCreate reads it.
        addOnContextAvailableListener(context -> inject());
        viewModelLazy = FileUtil.lazy(mainscreen.MainViewModelFactory.INSTANCE);
    }

    // Injects the dependencies once, as soon as the activity has a context.
    public final void inject() {
        MainActivity mainActivity =
                this;
        // The flag turns a repeated call into a no-op, so fields already in use are not replaced
        // by fresh provider lookups.
        if (!mainActivity.injected) {
            mainActivity.injected = true;
            // The component is cast through MainInjector to ActivityComponent, so a component of
            // any other type fails here with ClassCastException.
            ActivityComponent entryPoint =
                    (ActivityComponent) (MainInjector) mainActivity.generatedComponent();
            SingletonComponent injector = entryPoint.singletonComponent;
            mainActivity.lsPrefs =
                    (SettingsPrefs) injector.lsPreferences.get();
            mainActivity.colorManager =
                    (ColorManager) injector.storage.get();
            mainActivity.textToSpeechManager = (TextToSpeechManager)
                    injector.subscriptionManagerRef.get();
            // Unlike the other fields, the status handler comes from the activity component itself
            // rather than from a singleton provider.
            mainActivity.markFailedIfStatusLoading =
                    entryPoint.createStatusHandler();
            mainActivity.prefs =
                    (AppPrefs) injector.preferencesStore.get();
            mainActivity.config =
                    (AppConfig) injector.networkRepository.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // The component manager is created once, under the lock
        if (componentManager == null) {
            Object lock;
            lock = componentManagerLock;
            // The second null check inside the lock stops two threads that both saw null from
            // building two managers, and volatile lets a thread that skips the lock see the
            // finished manager.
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
        // Hilt's factory wraps the superclass factory so that view models with injected
        // constructors can be built for this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With an English default locale this logs "Language: en" at debug level through Timber.
        Timber.d(Intrinsics.stringPlus("Language: ", Locale.getDefault().getLanguage()));
        // The startup coroutine runs in the lifecycle scope and is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new StartupCoroutine(this, null));
        // interval emits 0, 1, 2 and so on one second apart on RxJava's computation scheduler, so
        // callbacks 0 and 1 run off the main thread and only callback 2 runs on it, after
        // observeOn.
        Observable ticks = Observable.interval(1L, TimeUnit.SECONDS);
        mainscreen.MainCallback firstCallback = new mainscreen.MainCallback(this, 0);
        Observable firstStage = ticks.map(value -> firstCallback.invoke(value));
        mainscreen.MainCallback secondCallback = new mainscreen.MainCallback(this, 1);
        Observable tickSource = firstStage.map(value -> secondCallback.invoke(value)).observeOn(AndroidSchedulers.mainThread());
        // AutoDispose ends the subscription at the lifecycle event that pairs with the current
        // one; it is subscribed in onCreate, so it ends in onDestroy.
        mainscreen.MainCallback tickHandler = new mainscreen.MainCallback(this, 2);
        ((ObservableSubscribeProxy) tickSource.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))).subscribe(value -> tickHandler.invoke(value));
        SettingsPrefs prefsHolder = lsPrefs;
        // A null here means inject has not run, and the call throws
        // UninitializedPropertyAccessException naming the field.
        if (prefsHolder == null) {
            Intrinsics.throwUninitializedPropertyAccessException("lsPrefs");
            throw null;
        }
        Observable store = prefsHolder.settings.asObservable();
        store.getClass();
        // skip(1) drops the first emission, and debounce keeps only the last of a burst: changes
        // at 0, 100 and 200 ms reach the handler once, at about 450 ms.
        Observable settingsSource = store.skip(1).debounce(250L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread());
        mainscreen.MainCallback settingsHandler = new mainscreen.MainCallback(this, 3);
        ((ObservableSubscribeProxy) settingsSource.as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))).subscribe(value -> settingsHandler.invoke(value));
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
        // The callback is enabled at once and tied to this activity, so the dispatcher uses it
        // only while the activity is started and removes it on destroy.
        OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, new mainscreen.MainCallback(this, 4));
    }

    @Override
    public final void onPause() {
        TextToSpeechManager manager = textToSpeechManager;
        if (manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textToSpeechManager");
            throw null;
        }
        // Speech is stopped before super.onPause, so playback halts as the activity leaves the
        // foreground.
        ContextHelper.runSafely(() -> { manager.stop(); return Unit.INSTANCE; });
        super.onPause();
    }

    @Override
    public final void onResume() {
        TopicObservable useCase = markFailedIfStatusLoading;
        if (useCase == null) {
            Intrinsics.throwUninitializedPropertyAccessException("markFailedIfStatusLoading");
            throw null;
        }
        // The status handler runs with Unit inputs on each resume, before super.onResume.
        useCase.subscribe(Unit.INSTANCE, UnitSupplier.INSTANCE);
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        // The speech engine holds this activity, so it is shut down with it.
        if (textToSpeechManager != null) {
            // The null guard lets destruction go ahead when injection never ran, whereas onPause
            // would throw in that case.
            textToSpeechManager.shutdown();
        }
        super.onDestroy();
    }
}
