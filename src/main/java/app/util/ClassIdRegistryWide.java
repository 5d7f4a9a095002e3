/*
 * A singleton ErrorAcceptor. Loading the class runs a ReflectUtil chain over BillingRepository,
 * nested seven levels deep with steps 2 through 7 and passed to toUnmodifiable. Its accept always
 * throws.
 */
package app.util;

public final class ClassIdRegistryWide implements callback.ErrorAcceptor {
    public static final ClassIdRegistryWide INSTANCE = new ClassIdRegistryWide();

    static {
        Class<BillingRepository> cls = BillingRepository.class;
        Class<BillingRepository> cls2 = BillingRepository.class;
        Class<BillingRepository> cls3 = BillingRepository.class;
        Class<BillingRepository> cls4 = BillingRepository.class;
        Class<BillingRepository> cls5 = BillingRepository.class;
        Class<BillingRepository> cls6 = BillingRepository.class;
        // The chain starts innermost with create(cls, ErrorCallbackFactory(1)) and withStep 2.
        // Each enclosing create on cls2 through cls6 adds the next step up to 7, and the outermost
        // create uses BillingRepository.class.
        common.ReflectUtil.toUnmodifiable(common.ReflectUtil.create(BillingRepository.class,
                common.ReflectUtil.withStep(common.ReflectUtil.create(cls6,
                common.ReflectUtil.withStep(common.ReflectUtil.create(cls5,
                common.ReflectUtil.withStep(common.ReflectUtil.create(cls4,
                common.ReflectUtil.withStep(common.ReflectUtil.create(cls3, common.ReflectUtil.withStep(common.ReflectUtil.create(cls2, common.ReflectUtil.withStep(common.ReflectUtil.create(cls, new ErrorCallbackFactory(1)), 2)), 3)), 4)), 5)), 6)),
                7)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Every call throws the exception that IteratorUtils.unsupportedOperation builds from obj.
        throw iteration.IteratorUtils.unsupportedOperation(obj);
    }
}
