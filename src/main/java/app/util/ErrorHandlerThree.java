/*
 * Singleton ErrorAcceptor whose accept ignores its second argument and throws whatever
 * IteratorUtils.createException builds from the first. Loading the class registers, through
 * ReflectUtil, BillingRepository bound three times with indexes 2 and 3.
 */
package app.util;

import g4.ErrorAcceptor;
import X4.IteratorUtils;
import y0.ReflectUtil;

public final class ErrorHandlerThree implements ErrorAcceptor {
    public static final ErrorHandlerThree INSTANCE = new ErrorHandlerThree();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw IteratorUtils.createException(obj);
    }

    static {
        ReflectUtil.register(ReflectUtil.bind(BillingRepository.class, ReflectUtil.withIndex(ReflectUtil.bind(BillingRepository.class, ReflectUtil.withIndex(ReflectUtil.bind(BillingRepository.class, new ErrorCallbackFactory(1)), 2)), 3)));
    }
}
