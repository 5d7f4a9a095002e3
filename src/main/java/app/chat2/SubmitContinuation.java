/*
 * Suspension state for ChatSuggestion.submit. Its fields hold the suggestion, context, last result
 * and resume label across a suspension.
 */
package app.chat2;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SubmitContinuation extends ContinuationImpl {
    public ChatSuggestion suggestion;
    public Context context;
    public Object result;
    public int label;
    public final ChatSuggestion this$0;

    public SubmitContinuation(ChatSuggestion chatSuggestion, Continuation continuation) {
        super(continuation);
        this.this$0 = chatSuggestion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the high bit of label marks the call as a resume; submit is then re-entered with
        // null and this continuation.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.submit(null, this);
    }
}
