/*
 * A singleton ErrorAcceptor. Loading the class runs a ReflectUtil chain over BillingRepository,
 * nested with steps 2 through 5 from the innermost call outward and passed to toUnmodifiable. Its
 * accept always throws.
 */
package app.util;

public final class ClassIdRegistryNarrow implements callback.ErrorAcceptor {
    public static final ClassIdRegistryNarrow INSTANCE = new ClassIdRegistryNarrow();

    static {
        Class<BillingRepository> cls = BillingRepository.class;
        Class<BillingRepository> cls2 = BillingRepository.class;
        Class<BillingRepository> cls3 = BillingRepository.class;
        Class<BillingRepository> cls4 = BillingRepository.class;
        // The innermost create(cls, ErrorCallbackFactory(1)) gets step 2. Each enclosing create on
        // cls2, cls3 and cls4 gets steps 3, 4 and 5. An outer create on BillingRepository.class
        // finishes the chain.
        common.ReflectUtil.toUnmodifiable(common.ReflectUtil.create(BillingRepository.class, common.ReflectUtil.withStep(common.ReflectUtil.create(cls4, common.ReflectUtil.withStep(common.ReflectUtil.create(cls3, common.ReflectUtil.withStep(common.ReflectUtil.create(cls2, common.ReflectUtil.withStep(common.ReflectUtil.create(cls, new ErrorCallbackFactory(1)), 2)), 3)), 4)), 5)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        throw iteration.IteratorUtils.unsupportedOperation(obj);
    }
}
