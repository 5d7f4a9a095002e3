/*
 * Callable that returns one of four provider singletons, chosen by the caseId fixed at
 * construction, each time call() runs.
 */
package app.singletons;

import java.util.concurrent.Callable;

public final class LazySingletonCallable implements Callable {
    public final int caseId;

    public LazySingletonCallable(int caseId) {
        this.caseId = caseId;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.caseId) {
            case 0:
                return NetworkProviderImpl.INSTANCE;
            case 1:
                return SettingsProviderImpl.INSTANCE;
            case 2:
                return WorkerProviderImpl.INSTANCE;
            // Any caseId other than 0, 1 or 2, including the 3 that AppSingletons passes, yields
            // RandomImpl.
            default:
                return RandomImpl.INSTANCE;
        }
    }
}
