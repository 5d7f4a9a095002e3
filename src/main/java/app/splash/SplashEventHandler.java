package app.splash;

import androidx.lifecycle.L_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import base.ResultHolder;

import app.core.BillingManager;

import com.galnobex.openai.chatgpt.feature.splash.SplashActivity;

import concurrency.CoroutineLauncher;

import dispatch.MainDispatcherHolder;

import functions.Function1;

import lambdas.Lambda;

/**
 * Mode 0 relaunches splash loading; mode 1 proceeds only if billing is not initialized; other
 * modes proceed once.
 */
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
        ResultHolder resultHolder = ResultHolder.INSTANCE;
        SplashActivity activity = this.activity;
        switch (mode) {
            case 0:
                LifecycleCoroutineScopeImpl scope = L_2.f(activity);
                CoroutineLauncher.launch(scope, MainDispatcherHolder.dispatcher, 0, new SplashLaunchCoroutine(activity, null), 2);
                return resultHolder;
            case 1:
                BillingManager billingManager = activity.billingManager;
                if (!((Boolean) billingManager.isInitialized.getValue()).booleanValue()) {
                    SplashActivity.proceed(activity);
                }
                return resultHolder;
            default:
                // The proceeded flag stops repeated events from calling proceed more than once
                // from this branch.
                if (!activity.proceeded) {
                    activity.proceeded = true;
                    SplashActivity.proceed(activity);
                }
                return resultHolder;
        }
    }
}
