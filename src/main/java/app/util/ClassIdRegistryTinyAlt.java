/*
 * A singleton ErrorAcceptor. Loading the class runs a ReflectUtil chain over BillingRepository,
 * seeded with ErrorCallbackFactory(1) and nested with steps 2 and 3, then passed to
 * toUnmodifiable. Its accept always throws.
 */
package app.util;

public final class ClassIdRegistryTinyAlt implements callback.ErrorAcceptor {
    public static final ClassIdRegistryTinyAlt INSTANCE = new ClassIdRegistryTinyAlt();

    static {
        Class<BillingRepository> cls = BillingRepository.class;
        Class<BillingRepository> cls2 = BillingRepository.class;
        common.ReflectUtil.toUnmodifiable(common.ReflectUtil.create(BillingRepository.class, common.ReflectUtil.withStep(common.ReflectUtil.create(cls2, common.ReflectUtil.withStep(common.ReflectUtil.create(cls, new ErrorCallbackFactory(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Throws whatever IteratorUtils.unsupportedOperation returns for obj.
        throw iteration.IteratorUtils.unsupportedOperation(obj);
    }
}
