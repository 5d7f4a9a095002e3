package com.galnobex.openai.chatgpt.feature.compose;

import app.feature.ActivityComposeInflater;
import app.feature.ActivityInjector;
import app.feature.ComposeArgsSupplier;
import app.feature.ComposeInitCoroutine;
import app.ui.BaseThemedActivity;
import util.BackPressedHelper;
import app.util.FileUtil;
import util.ViewModelFactoryHelper;

import text.PromptLongClickHandler;

import component.GeneratedComponentManager;

import coroutines.BuildersKt;

import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import logging.AudioLogger;

import core.LazyValue;
import core.ResultHolder;

import support.ReflectUtil;

import topic.sync.CancellableTask;
import topic.sync.TopicObservable;
import topic.sync.UnitSupplier;

import jvm.Intrinsics;

/**
 * Compose screen; Hilt injects it once a context exists, and its arguments are read lazily from
 * the launch data.
 */
public final class ComposeActivity extends BaseThemedActivity implements GeneratedComponentManager {
    public volatile ActivityComponentManager componentManager;
    /**
     * Set by injection; onResume throws if it is still unset.
     */
    public TopicObservable markFailedIfStatusLoading;

    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Each lazy value reads one launch argument, chosen by the supplier index, on first access.
     */
    public final LazyValue lazyArgument2;
    public final LazyValue lazyArgument4;
    public final LazyValue lazyArgument3;
    public final LazyValue attachments;
    public final LazyValue lazyArgument1;
    public final LazyValue lazyArgument0;

    /**
     * The injector must be registered before onCreate runs, so it is added in the constructor.
     */
    public ComposeActivity() {
        super(ActivityComposeInflater.INFLATER);
        addOnContextAvailableListener(new ActivityInjector(this, 0));
        lazyArgument2 = FileUtil.lazy(new ComposeArgsSupplier(this, 2));
        lazyArgument4 = FileUtil.lazy(new ComposeArgsSupplier(this, 4));
        lazyArgument3 = FileUtil.lazy(new ComposeArgsSupplier(this, 3));
        attachments = FileUtil.lazy(new ComposeArgsSupplier(this, 5));
        lazyArgument1 = FileUtil.lazy(new ComposeArgsSupplier(this, 1));
        lazyArgument0 = FileUtil.lazy(new ComposeArgsSupplier(this, 0));
    }

    /**
     * Double-checked locking on a volatile field makes exactly one component manager, even across
     * threads.
     */
    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String string;
        // Null means there are no attachments, and the log then shows "Attachments: null".
        String[] strArr = (String[]) attachments.getValue();
        if (strArr != null) {
            // Joins the names with ", ", for example {"a","b"} becomes "a, b"; an empty array
            // gives "".
            StringBuilder sb2 = new StringBuilder("");
            int i2 = 0;
            for (String str : strArr) {
                i2++;
                if (i2 > 1) {
                    sb2.append((CharSequence) ", ");
                }
                // A null entry throws here instead of being appended as "null".
                Intrinsics.checkNotNull(str);
                sb2.append((CharSequence) str);
            }
            sb2.append((CharSequence) "");
            String sb3 = sb2.toString();
            Intrinsics.checkNotNullExpressionValue(sb3, "toString(...)");
            string = sb3;
        } else {
            string = null;
        }
        AudioLogger.sink.write(ReflectUtil.concat("Attachments: ", string));
        // Start-up work runs in the lifecycle scope, so it is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new ComposeInitCoroutine(this, null), 3);
        OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
        BackPressedHelper.addCallback(dispatcher, this, new PromptLongClickHandler(8, this));
    }

    /**
     * Subscribes before super.onResume, so the status check is in place before the screen resumes.
     */
    @Override
    public final void onResume() {
        CancellableTask cancellableTask = this.markFailedIfStatusLoading;
        if (cancellableTask == null) {
            Intrinsics.throwUninitializedPropertyAccessException("markFailedIfStatusLoading");
            throw null;
        }
        cancellableTask.subscribe(ResultHolder.DEFAULT, UnitSupplier.INSTANCE);
        super.onResume();
    }
}
