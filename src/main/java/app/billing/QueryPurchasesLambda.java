package app.billing;

import coroutines.Dispatchers;

import coroutines.BuildersKt;

import core.ResultHolder;
import functions.Function0;
import runtime.SuspendLambda;

/**
 * Each action queries one product type and then queues the next step: the default queries inapp
 * products and then runs action 1, action 1 queries subs and then runs action 0, and action 0
 * loads billing on a background scope.
 */
public final class QueryPurchasesLambda extends SuspendLambda implements Function0 {
    public final int action;
    public final BillingRepository repository;
    public QueryPurchasesLambda(BillingRepository repository, int action) {
        super(0);
        this.action = action;
        this.repository = repository;
    }

    @Override
    public final Object execute() {
        switch (action) {
            case 0: {
                // Runs last, after both product queries have been requested.
                BuildersKt.launch(BuildersKt.scopeOf(Dispatchers.background), null, 0, new LoadBillingCoroutine(repository, null), 3);
                return ResultHolder.INSTANCE;
            }
            case 1: {
                BillingRepository repository = this.repository;
                BillingRepository.queryProductDetails(repository, repository.subsProductIds, "subs", new QueryPurchasesLambda(repository, 0));
                return ResultHolder.INSTANCE;
            }
            default: {
                BillingRepository repository = this.repository;
                BillingRepository.queryProductDetails(repository, repository.inappProductIds, "inapp", new QueryPurchasesLambda(repository, 1));
                return ResultHolder.INSTANCE;
            }
        }
    }
}
