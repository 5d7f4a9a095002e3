/*
 * Coroutine body that leaves the splash screen: it starts MainActivity, runs an ActivityRunnable
 * in mode 3 through ContextHelper.runSafely, and finishes the splash activity. It has no
 * suspension points, so invokeSuspend runs in a single pass on the dispatcher it was launched on.
 */
package app.splash;

import android.app.Activity;
import android.content.Intent;

import kotlin.Unit;

import com.galnobex.openai.chatgpt.feature.main.MainActivity;
import com.galnobex.openai.chatgpt.feature.splash.SplashActivity;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;

import app.image.ActivityRunnable;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import app.util.ContextHelper;
import app.util.CoroutineUtils;

public final class SplashNavigationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;

    public SplashNavigationCoroutine(SplashActivity splashActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Builds a fresh instance bound to the given continuation. invoke calls this so each
        // launch runs on its own copy.
        return new SplashNavigationCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((SplashNavigationCoroutine) create((CoroutineScope) value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object v) {
        // Rethrows if the incoming result carries a failure, before any navigation starts.
        CoroutineUtils.throwOnFailure(v);
        Activity activity = this.activity;
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
        ContextHelper.runSafely(new ActivityRunnable(activity, 3));
        // finish is called last, so the splash screen closes only after MainActivity has been
        // requested.
        activity.finish();
        return Unit.INSTANCE;
    }
}
