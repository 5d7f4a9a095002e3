package app.chat2;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for ErrorCallbackFactory.resolveFile; label records the suspend point.
 * ErrorCallbackFactory is the attachment's ChatSuggestion, whose resolveFile this resumes.
 */
public final class CopyUriContinuation extends ContinuationImpl {
    public Context context;
    public Object result;
    public int label;
    public final ChatSuggestion this$0;

    public CopyUriContinuation(ChatSuggestion errorCallbackFactory, Continuation continuation) {
        super(continuation);
        this.this$0 = errorCallbackFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks the call as a resume, so resolveFile reuses this object instead of
        // making a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.resolveFile(null, this);
    }
}
