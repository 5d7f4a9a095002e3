/*
 * An ErrorAcceptor whose accept rethrows its first argument as a Throwable and ignores the second.
 * Its class initializer registers a ReflectUtil chain for BillingRepository.
 */
package app.util;

import handlers.ErrorAcceptor;
import iterators.IteratorUtils;
import reflection.ReflectUtil;

public final class ThrowingRegistrarA implements ErrorAcceptor {
    @Override
    public final void accept(Object first, Object second) {
        throw IteratorUtils.toThrowable(first);
    }

    static {
        // Runs before INSTANCE is assigned: two bind steps around ErrorCallbackFactory(1) with one
        // wrap using 2.
        ReflectUtil.register(
            ReflectUtil.bind(
                BillingRepository.class,
                ReflectUtil.wrap(
                    ReflectUtil.bind(
                        BillingRepository.class,
                        new ErrorCallbackFactory(1)
                        ), 2)));
    }

    public static final ThrowingRegistrarA INSTANCE = new ThrowingRegistrarA();
}
