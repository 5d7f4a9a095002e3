/*
 * An ErrorAcceptor whose accept converts its first argument with IteratorUtils.toThrowable and
 * throws the result, ignoring the second. It never returns normally. Loading the class registers a
 * ReflectUtil chain built for BillingRepository.
 */
package app.util;

import handlers.ErrorAcceptor;
import iterators.IteratorUtils;
import reflection.ReflectUtil;

public final class ThrowingRegistrarE implements ErrorAcceptor {
    @Override
    public final void accept(Object first, Object second) {
        throw IteratorUtils.toThrowable(first);
    }

    static {
        // Static initializers run in textual order, so this registration finishes before INSTANCE
        // is assigned. The chain has five bind steps around ErrorCallbackFactory(1), wrapped from
        // the inside out with 2, 3, 4 and 5.
        ReflectUtil.register(
            ReflectUtil.bind(
                BillingRepository.class,
                ReflectUtil.wrap(
                    ReflectUtil.bind(
                        BillingRepository.class,
                        ReflectUtil.wrap(
                            ReflectUtil.bind(
                                BillingRepository.class,
                                ReflectUtil.wrap(
                                    ReflectUtil.bind(
                                        BillingRepository.class,
                                        ReflectUtil.wrap(
                                            ReflectUtil.bind(
                                                BillingRepository.class,
                                                new ErrorCallbackFactory(1)
                                                ), 2)), 3)), 4)), 5)));
    }

    public static final ThrowingRegistrarE INSTANCE = new ThrowingRegistrarE();
}
