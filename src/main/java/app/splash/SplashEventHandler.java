/*
 * One-argument callback for the splash activity whose action depends on mode. The argument is
 * ignored and Unit is returned. Mode 0 launches SplashLaunchCoroutine on the main dispatcher in
 * the activity's lifecycle scope. Mode 1 proceeds only while billing is not yet initialized. Any
 * other mode proceeds at most once.
 */
package app.splash;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.core.BillingManager;

import com.galnobex.openai.chatgpt.feature.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class SplashEventHandler extends Lambda implements Function1 {
    public final int mode;
    public final SplashActivity activity;

    public SplashEventHandler(SplashActivity activity, int mode) {
        super(1);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object v) {
        Unit resultHolder = Unit.INSTANCE;
        SplashActivity activity = this.activity;
        switch (mode) {
            case 0:
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SplashLaunchCoroutine(activity));
                return resultHolder;
            case 1:
                BillingManager billingManager = activity.billingManager;
                // Billing state is read at call time, so proceed runs only if isInitialized is
                // false at that moment.
                if (!((Boolean) billingManager.isInitialized.getValue()).booleanValue()) {
                    SplashActivity.proceed(activity);
                }
                return resultHolder;
            default:
                // The flag is set before proceed is called, so repeat calls in this mode do
                // nothing. Mode 1 does not check this flag.
                if (!activity.proceeded) {
                    activity.proceeded = true;
                    SplashActivity.proceed(activity);
                }
                return resultHolder;
        }
    }
}
