/*
 * Runs as a coroutine body that places the compose fragment into the activity's frame view. invoke
 * builds a fresh instance for the given scope and continuation, runs its body once and returns
 * Unit. The activity is the only state, carried into every copy through create.
 */
package app.feature;

import app.util.CoroutineUtils;
import app.util.FragmentHelper;

import kotlinx.coroutines.CoroutineScope;

import app.chat.compose.ComposeFragment;
import app.ui.binding.FrameRootBinding;

import com.galnobex.openai.chatgpt.feature.compose.ComposeActivity;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ComposeInitCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {

    public ComposeInitCoroutine(ComposeActivity activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value,
            Continuation continuation) {
        return new ComposeInitCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ComposeInitCoroutine coroutine =
                (ComposeInitCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        Unit result = Unit.INSTANCE;
        // The body never suspends, so its result is dropped and Unit is returned directly.
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resumed value carries a failure, it is rethrown here before any view work.
        CoroutineUtils.throwOnFailure(result);
        ComposeActivity composeActivity =
                this.activity;
        // The fragment comes from the activity's themeViewModel holder and goes into the binding's
        // frameView. The binding must already be inflated.
        FragmentHelper.attach(composeActivity,
                ((FrameRootBinding) composeActivity.getBinding()).frameView,
                (ComposeFragment) composeActivity.themeViewModel.getValue());
        return Unit.INSTANCE;
    }

    public final ComposeActivity
            activity;
}
