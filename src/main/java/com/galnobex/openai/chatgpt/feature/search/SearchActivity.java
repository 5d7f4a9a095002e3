/*
 * Runs the search screen. Once a context is available, inject takes settings preferences and the
 * colour manager from the Hilt component. onCreate launches the search coroutine in the lifecycle
 * scope and registers a back-press callback. Unlike the main screen, this activity injects only
 * these two fields and subscribes to no streams.
 */
package com.galnobex.openai.chatgpt.feature.search;

import app.util.FileUtil;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.callback.PromptLongClickHandler;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import listeners.ContextAvailableListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.activity.OnBackPressedDispatcherKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import app.di.ActivityComponent;
import app.di.SingletonComponent;
import app.prefs.SettingsPrefs;
import app.search2.SearchInjector;
import app.theme.ColorManager;
import app.ui.BaseThemedActivity;

import searchscreen.SearchViewModelFactory;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.internal.Intrinsics;

/**
 * Silences Android lint's CustomSplashScreen check for this activity.
 */
@SuppressLint("CustomSplashScreen")
public final class SearchActivity extends BaseThemedActivity implements GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final Lazy viewModelLazy;

    public SearchActivity() {
        super(searchscreen.SearchBindingFactory.INSTANCE);
        // Listeners added here run during super.onCreate, ahead of the rest of onCreate.
        addOnContextAvailableListener(new ContextAvailableListener(this, 6));
        viewModelLazy = FileUtil.lazy(SearchViewModelFactory.INSTANCE);
    }

    @Override
    public final Object generatedComponent() {
        // The component manager is created once, under the lock
        if (componentManager == null) {
            Object lock;
            lock = componentManagerLock;
            synchronized (lock) {
                // The manager is re-checked inside the lock, so two threads that both saw null
                // build only one.
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager((Activity) this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The coroutine is cancelled with the lifecycle scope when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new searchscreen.SearchCoroutine(this, null));
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
        // The callback is enabled from the start and bound to this activity, so the dispatcher
        // drops it on destroy.
        OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, new PromptLongClickHandler(15, this));
    }

    /** Takes the theme's preferences and colours from the graph, once. */
    public final void inject() {
        // The flag makes later calls no-ops, so the graph is queried once per instance.
        if (!this.injected) {
            this.injected = true;
            SingletonComponent injector =
                    ((ActivityComponent) (SearchInjector) generatedComponent()).singletonComponent;
            this.lsPrefs = (SettingsPrefs) injector.lsPreferences.get();
            this.colorManager = (ColorManager) injector.storage.get();
        }
    }
}
