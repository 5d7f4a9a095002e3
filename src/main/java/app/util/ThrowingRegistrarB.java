/*
 * An ErrorAcceptor whose accept rethrows its first argument as a Throwable and never returns
 * normally. Its class initializer registers a ReflectUtil chain for BillingRepository.
 */
package app.util;

import handlers.ErrorAcceptor;
import iterators.IteratorUtils;
import reflection.ReflectUtil;

public final class ThrowingRegistrarB implements ErrorAcceptor {
    @Override
    public final void accept(Object first, Object second) {
        throw IteratorUtils.toThrowable(first);
    }

    static {
        // Runs before INSTANCE is assigned: three bind steps around ErrorCallbackFactory(1), with
        // wraps using 2 and then 3.
        ReflectUtil.register(
            ReflectUtil.bind(
                BillingRepository.class,
                ReflectUtil.wrap(
                    ReflectUtil.bind(
                        BillingRepository.class,
                        ReflectUtil.wrap(
                            ReflectUtil.bind(
                                BillingRepository.class,
                                new ErrorCallbackFactory(1)
                                ), 2)), 3)));
    }

    public static final ThrowingRegistrarB INSTANCE = new ThrowingRegistrarB();
}
