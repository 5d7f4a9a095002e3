/*
 * Runs in one step and never suspends. create makes a fresh copy for each continuation, invoke
 * starts that copy, and invokeSuspend does the work against the activity's binding. The activity's
 * binding must therefore already be inflated when the coroutine runs.
 */
package mainscreen;

import app.ui.binding.FramePanelBinding;
import app.util.CoroutineUtils;
import app.util.FragmentHelper;

import com.galnobex.openai.chatgpt.feature.main.MainActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import ui.main.MainFragment;

/**
 * Coroutine body that puts the main fragment into the main activity's frame, unless the frame
 * holds one already (after a configuration change).
 */
public final class StartupCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public StartupCoroutine(MainActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // Each launch gets its own instance bound to the same activity; the scope argument is not
        // kept.
        return new StartupCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object value, Object value2) {
        return ((StartupCoroutine) create((CoroutineScope) value, (Continuation) value2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure; on its only resume the result is
        // Unit.
        CoroutineUtils.throwOnFailure(result);
        FramePanelBinding binding = (FramePanelBinding) this.activity.getBinding();
        if (this.activity.getSupportFragmentManager().findFragmentById(binding.frameView.getId()) == null) {
            FragmentHelper.attach(this.activity, binding.frameView, new MainFragment());
        }
        return Unit.INSTANCE;
    }
}
