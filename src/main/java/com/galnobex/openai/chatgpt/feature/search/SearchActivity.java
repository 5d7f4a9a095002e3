package com.galnobex.openai.chatgpt.feature.search;

import app.util.FileUtil;
import common.OnBackPressHelper;
import common.ViewModelFactoryHelper;

import lambdas.PromptLongClickHandler;

import hilt.GeneratedComponentManager;

import coroutines.CoroutineHelpers;

import listeners.ContextAvailableListener;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.L_2;
import androidx.lifecycle.ViewModelProvider;

import app.ui.BaseThemedActivity;

import searchscreen.SearchViewModelFactory;

import lang.Lazy;

import jvm.Intrinsics;

@SuppressLint("CustomSplashScreen")
public final class SearchActivity extends BaseThemedActivity implements GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;
    public final Lazy viewModelLazy;

    public SearchActivity() {
        super(searchscreen.SearchBindingFactory.INSTANCE);
        // Registered in the constructor so the listener is in place before any context becomes
        // available.
        j(new ContextAvailableListener(this, 6));
        viewModelLazy = FileUtil.lazy(SearchViewModelFactory.INSTANCE);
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
        super.onCreate(bundle);
        // The search coroutine runs in the lifecycle scope and is cancelled when the activity is
        // destroyed.
        CoroutineHelpers.launch(L_2.f(this), null, 0, new searchscreen.SearchCoroutine(this, null), 3);
        OnBackPressedDispatcher dispatcher = getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
        // Back presses go to this handler only while the activity's lifecycle is active.
        OnBackPressHelper.addCallback(dispatcher, this, new PromptLongClickHandler(15, this));
    }
}
