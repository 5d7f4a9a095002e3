/*
 * A singleton ErrorAcceptor. Loading the class runs one ReflectUtil chain keyed by
 * BillingRepository: a create seeded with ErrorCallbackFactory(1), withStep 2, an outer create,
 * then toUnmodifiable. Its accept never returns normally.
 */
package app.util;

public final class ClassIdRegistryAlt implements callback.ErrorAcceptor {
    public static final ClassIdRegistryAlt INSTANCE = new ClassIdRegistryAlt();

    static {
        Class<BillingRepository> cls = BillingRepository.class;
        common.ReflectUtil.toUnmodifiable(common.ReflectUtil.create(BillingRepository.class, common.ReflectUtil.withStep(common.ReflectUtil.create(cls, new ErrorCallbackFactory(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Every call throws whatever IteratorUtils.unsupportedOperation builds from the first
        // argument.
        throw iteration.IteratorUtils.unsupportedOperation(obj);
    }
}
