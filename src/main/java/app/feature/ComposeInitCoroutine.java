package app.feature;

import app.util.CoroutineUtils;
import app.util.FragmentHelper;

import scope.CoroutineScope;

import app.chat.compose.ComposeFragment;
import app.ui.binding.FrameRootBinding;

import com.galnobex.openai.chatgpt.feature.compose.ComposeActivity;

import result.ResultHolder;

import continuation.Continuation;

import coroutine.SuspendBlock;

import functions.Function2;

/**
 * Coroutine body that attaches the compose fragment to the activity's frame view.
 */
public final class ComposeInitCoroutine extends SuspendBlock
        implements Function2 {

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
        // Builds a fresh instance bound to the given continuation, so every invocation runs with
        // its own state.
        ComposeInitCoroutine coroutine =
                (ComposeInitCoroutine) create((CoroutineScope) p1, (Continuation) p2);
        ResultHolder result = ResultHolder.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure, so the attach step never runs after an
        // error.
        CoroutineUtils.throwOnFailure(result);
        ComposeActivity composeActivity =
                this.activity;
        // Reading the lazy value here creates the fragment on first access; the binding must
        // already be set, or the frame view lookup fails.
        FragmentHelper.attach(composeActivity,
                ((FrameRootBinding) composeActivity.getBinding()).frameView,
                (ComposeFragment) composeActivity.themeViewModel.getValue());
        return ResultHolder.INSTANCE;
    }

    public final ComposeActivity
            activity;
}
