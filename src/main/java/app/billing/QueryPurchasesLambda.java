/*
 * Runs one step of a chained product load chosen by action: any value other than 0 or 1 queries
 * the in-app ids with an action-1 callback, action 1 queries the subscription ids with an action-0
 * callback, and action 0 launches loadBillingCoroutine on the IO dispatcher.
 */
package app.billing;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class QueryPurchasesLambda extends Lambda implements Function0 {
    public final int action;
    public final BillingRepository repository;
    public QueryPurchasesLambda(BillingRepository repository, int action) {
        super(0);
        this.action = action;
        this.repository = repository;
    }

    @Override
    public final Object invoke() {
        switch (action) {
            case 0: {
                // A new scope is created for each launch, so the coroutine is tied to no caller
                // and invoke returns without waiting for it.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoadBillingCoroutineKt.loadBillingCoroutine(repository, continuation));
                return Unit.INSTANCE;
            }
            case 1: {
                BillingRepository repository = this.repository;
                BillingRepository.queryProductDetails(repository, repository.subsProductIds, "subs", new QueryPurchasesLambda(repository, 0));
                return Unit.INSTANCE;
            }
            default: {
                BillingRepository repository = this.repository;
                BillingRepository.queryProductDetails(repository, repository.inappProductIds, "inapp", new QueryPurchasesLambda(repository, 1));
                return Unit.INSTANCE;
            }
        }
    }
}
