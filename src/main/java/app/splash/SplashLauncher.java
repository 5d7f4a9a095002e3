/*
 * No-argument callback that moves the splash screen forward, chosen by mode. Mode 0 launches
 * SplashNavigationCoroutine on the main dispatcher and returns the launched Job. Any other mode
 * dismisses the network dialog, launches SplashLaunchCoroutine again and returns Unit.
 */
package app.splash;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.NetworkDialog;

import com.galnobex.openai.chatgpt.feature.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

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
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                // The lifecycle scope ties the coroutine to the activity, so it is cancelled if
                // the activity is destroyed before it runs.
                return BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SplashNavigationCoroutine(activity, null));
            }
            default: {
                NetworkDialog networkDialog = activity.networkDialog;
                // The dialog is dismissed first, and only then is the splash start coroutine
                // launched again.
                networkDialog.dismiss();
                LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(activity);
                BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new SplashLaunchCoroutine(activity));
                return Unit.INSTANCE;
            }
        }
    }
}
