/*
 * Runnable that pushes one captured enabled flag to the isInitialized stream of the billing
 * manager held by each entry in the owning repository's connectorListeners, in iteration order.
 */
package app.billing;

import app.core.ConnectorHolder;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;

public final class ListenerNotifier implements Runnable {
    public final BillingRepository owner;
    public final boolean enabled;

    // mode is accepted but not used
    public ListenerNotifier(BillingRepository repository, boolean enabled, int mode) {
        this.owner = repository;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        BillingRepository repository = this.owner;
        Intrinsics.checkNotNullParameter(repository, "this$0");
        // The listeners are read when run() executes, and each holder receives the same value.
        Iterator it = repository.connectorListeners.iterator();
        while (it.hasNext()) {
            ((ConnectorHolder) it.next()).billingManager.isInitialized.onNext(this.enabled);
        }
    }
}
