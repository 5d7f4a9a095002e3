/*
 * Backs an activity whose launch arguments are read through six Lazy fields built on
 * ComposeArgsSupplier. Dependencies are injected once, when a context becomes available: settings,
 * colors and a status task, which onResume subscribes before the base onResume runs. onCreate logs
 * the attachment array as one comma-joined line, runs ComposeInitCoroutine on the lifecycle scope
 * and routes Back to ActivityLaunchers.finishActivity. The component manager behind injection is
 * created lazily under a lock.
 */
package com.galnobex.openai.chatgpt.feature.compose;

import app.feature.ActivityComposeInflater;
import app.util.ActivityLaunchers;
import app.feature.ComposeArgsSupplier;
import app.feature.ComposeInitCoroutine;
import app.ui.BaseThemedActivity;
import androidx.activity.OnBackPressedDispatcherKt;
import app.util.FileUtil;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import app.util.AudioLogger;

import dagger.hilt.internal.GeneratedComponentManager;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import android.os.Bundle;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;


import kotlin.Lazy;
import kotlin.Unit;

import topic.sync.CancellableTask;
import topic.sync.TopicObservable;
import topic.sync.UnitSupplier;

import app.di.ActivityComponent;
import app.di.SingletonComponent;
import app.feature.ComposeInjector;
import app.prefs.SettingsPrefs;
import app.theme.ColorManager;

import kotlin.jvm.internal.Intrinsics;

public final class ComposeActivity extends BaseThemedActivity implements GeneratedComponentManager {
    /**
     * Created at most once by generatedComponent; volatile so that the unlocked check there sees a
     * fully published manager.
     */
    public volatile ActivityComponentManager componentManager;
    /**
     * Set by inject; onResume throws an uninitialized-property exception if it is still null.
     */
    public TopicObservable markFailedIfStatusLoading;

    public final Object componentLock = new Object();
    /**
     * Guards inject so that a repeated context-available call does not inject a second time.
     */
    public boolean injected = false;

    /**
     * Each Lazy wraps ComposeArgsSupplier with the index the constructor passes (0 to 5);
     * attachments uses index 5 and is read as a String[] in onCreate.
     */
    public final Lazy lazyArgument2;
    public final Lazy lazyArgument4;
    public final Lazy lazyArgument3;
    public final Lazy attachments;
    public final Lazy lazyArgument1;
    public final Lazy lazyArgument0;

    // The launch arguments under the names their readers use: the fragment, the draft, the
    // feature, the prompt and the topic.
    public final Lazy themeViewModel;
    public final Lazy sendViewModel;
    public final Lazy chatViewModel;
    public final Lazy settingsViewModel;
    public final Lazy topicId;

    /**
     * Registers injection before any lifecycle callback. It then builds the six argument lazies
     * and points the alias fields at the same instances, so both names yield one shared value.
     */
    public ComposeActivity() {
        super(ActivityComposeInflater.INFLATER);
        addOnContextAvailableListener(context -> inject());
        lazyArgument2 = FileUtil.lazy(new ComposeArgsSupplier(this, 2));
        lazyArgument4 = FileUtil.lazy(new ComposeArgsSupplier(this, 4));
        lazyArgument3 = FileUtil.lazy(new ComposeArgsSupplier(this, 3));
        attachments = FileUtil.lazy(new ComposeArgsSupplier(this, 5));
        lazyArgument1 = FileUtil.lazy(new ComposeArgsSupplier(this, 1));
        lazyArgument0 = FileUtil.lazy(new ComposeArgsSupplier(this, 0));
        themeViewModel = lazyArgument0;
        sendViewModel = lazyArgument1;
        chatViewModel = lazyArgument2;
        settingsViewModel = lazyArgument3;
        topicId = lazyArgument4;
    }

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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        String string;
        String[] strArr = (String[]) attachments.getValue();
        // Joins the names with ", " and nothing before or after. For example, {"a.png", "b.pdf"}
        // gives "a.png, b.pdf" and an empty array gives "". A null element fails checkNotNull with
        // an exception.
        if (strArr != null) {
            StringBuilder sb2 = new StringBuilder("");
            int i2 = 0;
            for (String str : strArr) {
                i2++;
                // The counter puts the separator before every name except the first.
                if (i2 > 1) {
                    sb2.append((CharSequence) ", ");
                }
                Intrinsics.checkNotNull(str);
                sb2.append((CharSequence) str);
            }
            sb2.append((CharSequence) "");
            String sb3 = sb2.toString();
            Intrinsics.checkNotNullExpressionValue(sb3, "toString(...)");
            string = sb3;
        } else {
            // With no array the logged line becomes "Attachments: null", because stringPlus
            // concatenates the null.
            string = null;
        }
        AudioLogger.log(Intrinsics.stringPlus("Attachments: ", string));
        // Runs ComposeInitCoroutine in the lifecycle scope, so it is cancelled when the activity
        // is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ComposeInitCoroutine(this, null));
        OnBackPressedDispatcher dispatcher = this.getOnBackPressedDispatcher();
        Intrinsics.checkNotNullExpressionValue(dispatcher, "<get-onBackPressedDispatcher>(...)");
        // The enabled callback is tied to this activity's lifecycle; pressing Back passes the
        // activity to ActivityLaunchers.finishActivity instead of using the default handling.
        OnBackPressedDispatcherKt.addCallback(dispatcher, this, true, callback -> {
            ActivityLaunchers.finishActivity(this);
            return Unit.INSTANCE;
        });
    }

    @Override
    public final void onResume() {
        // Requires inject to have run; otherwise the uninitialized-property exception is thrown,
        // and the throw null after it is never reached.
        CancellableTask cancellableTask = this.markFailedIfStatusLoading;
        if (cancellableTask == null) {
            Intrinsics.throwUninitializedPropertyAccessException("markFailedIfStatusLoading");
            throw null;
        }
        // Subscribed before super.onResume, on every resume and not only the first.
        cancellableTask.subscribe(Unit.INSTANCE, UnitSupplier.INSTANCE);
        super.onResume();
    }

    // Injects the dependencies once, as soon as the activity has a context (the compose case of
    // ActivityInjector).
    public final void inject() {
        // The flag is set before the lookups, so any later context-available call returns at once.
        if (!this.injected) {
            this.injected = true;
            // The generated component is cast to the entry point that holds the singleton
            // component and the status-handler factory; a component of any other type fails the
            // cast.
            ActivityComponent entryPoint = (ActivityComponent) (ComposeInjector) generatedComponent();
            SingletonComponent composeComponent = entryPoint.singletonComponent;
            this.lsPrefs = (SettingsPrefs) composeComponent.lsPreferences.get();
            this.colorManager = (ColorManager) composeComponent.storage.get();
            this.markFailedIfStatusLoading = entryPoint.createStatusHandler();
        }
    }
}
