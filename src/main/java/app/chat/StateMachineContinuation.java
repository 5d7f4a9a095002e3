/*
 * Continuation for ChatInteractor.decodeImage: on resume it records the value and calls
 * decodeImage again, passing itself and null for the other two arguments.
 */
package app.chat;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateMachineContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final ChatInteractor this$0;

    public StateMachineContinuation(ChatInteractor chatInteractor, Continuation continuation) {
        super(continuation);
        this.this$0 = chatInteractor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets bit 31 and keeps the lower bits, so label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.decodeImage(null, null, this);
    }
}
