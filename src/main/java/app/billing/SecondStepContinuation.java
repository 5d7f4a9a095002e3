/*
 * Holds the state of a suspended BillingRepository.secondStep call; when resumed, invokeSuspend
 * records the delivered value and calls secondStep again with this same object.
 */
package app.billing;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecondStepContinuation extends ContinuationImpl {
    public BillingRepository repository;
    public Object result;
    public int stateBits;

    public final BillingRepository repository2;

    public SecondStepContinuation(BillingRepository repository2, ContinuationImpl continuation) {
        super(continuation);
        this.repository2 = repository2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // OR-ing Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of stateBits
        // intact.
        stateBits |= Integer.MIN_VALUE;
        return BillingRepository.secondStep(repository2, this);
    }
}
