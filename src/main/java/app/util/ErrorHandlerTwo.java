/*
 * Singleton ErrorAcceptor whose accept ignores its second argument and throws whatever
 * IteratorUtils.createException builds from the first. Loading the class registers, through
 * ReflectUtil, BillingRepository bound five times with indexes 2 through 5 applied in turn.
 */
package app.util;

import g4.ErrorAcceptor;
import X4.IteratorUtils;
import y0.ReflectUtil;

public final class ErrorHandlerTwo implements ErrorAcceptor {
    public static final ErrorHandlerTwo INSTANCE = new ErrorHandlerTwo();

    @Override
    public final void accept(Object obj, Object obj2) {
        throw IteratorUtils.createException(obj);
    }

    static {
        ReflectUtil.register(ReflectUtil.bind(BillingRepository.class, ReflectUtil.withIndex(ReflectUtil.bind(BillingRepository.class, ReflectUtil.withIndex(ReflectUtil.bind(BillingRepository.class, ReflectUtil.withIndex(ReflectUtil.bind(BillingRepository.class, ReflectUtil.withIndex(ReflectUtil.bind(BillingRepository.class, new ErrorCallbackFactory(1)), 2)), 3)), 4)), 5)));
    }
}
