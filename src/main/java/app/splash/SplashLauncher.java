package app.splash;

import androidx.lifecycle.L_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import base.ResultHolder;

import com.google.android.gms.internal.vision.k_2;
import com.galnobex.openai.chatgpt.feature.splash.SplashActivity;

import concurrency.CoroutineLauncher;

import dispatch.MainDispatcherHolder;

import functions.Function0;

import lambdas.Lambda;

/**
 * Mode 0 navigates to the main screen; any other mode shows the network dialog and restarts the
 * launch coroutine.
 */
public final class SplashLauncher extends Lambda implements Function0 {
    public final int mode;
    public final SplashActivity activity;

    public SplashLauncher(SplashActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        SplashActivity activity = this.activity;
        switch (mode) {
            case 0: {
                // Launched in the activity lifecycle scope on the main dispatcher, so it is
                // cancelled with the activity.
                LifecycleCoroutineScopeImpl scope = L_2.f(activity);
                return CoroutineLauncher.launch(scope, MainDispatcherHolder.dispatcher, 0, new SplashNavigationCoroutine(activity, null), 2);
            }
            default: {
                k_2 networkDialog = activity.networkDialog;
                networkDialog.e();
                LifecycleCoroutineScopeImpl scope = L_2.f(activity);
                CoroutineLauncher.launch(scope, MainDispatcherHolder.dispatcher, 0, new SplashLaunchCoroutine(activity, null), 2);
                return ResultHolder.INSTANCE;
            }
        }
    }
}
