/*
 * A singleton ErrorAcceptor whose class initializer runs ReflectUtil chains over
 * BillingRepository. The first chain nests create and withStep with steps 2 through 11, and its
 * map is copied into an unmodifiable map. A second chain starts from ErrorCallbackFactory(12) and
 * is passed to toUnmodifiable. Its accept rejects every call by throwing.
 */
package app.util;

import java.util.Collections;
import java.util.HashMap;

public final class ClassIdRegistryFull implements callback.ErrorAcceptor {
    public static final ClassIdRegistryFull INSTANCE = new ClassIdRegistryFull();

    static {
        Class<BillingRepository> cls = BillingRepository.class;
        Class<BillingRepository> cls2 = BillingRepository.class;
        Class<BillingRepository> cls3 = BillingRepository.class;
        Class<BillingRepository> cls4 = BillingRepository.class;
        Class<BillingRepository> cls5 = BillingRepository.class;
        Class<BillingRepository> cls6 = BillingRepository.class;
        Class<BillingRepository> cls7 = BillingRepository.class;
        Class<BillingRepository> cls8 = BillingRepository.class;
        Class<BillingRepository> cls9 = BillingRepository.class;
        Class<BillingRepository> cls10 = BillingRepository.class;
        // Reading from the innermost call: create(cls, ErrorCallbackFactory(1)) is followed by
        // withStep 2, and each outer create and withStep pair raises the step by one up to 11. The
        // outermost create uses BillingRepository.class directly.
        HashMap map = common.ReflectUtil.create(BillingRepository.class,
                common.ReflectUtil.withStep(common.ReflectUtil.create(cls10,
                common.ReflectUtil.withStep(common.ReflectUtil.create(cls9,
                common.ReflectUtil.withStep(common.ReflectUtil.create(cls8,
                common.ReflectUtil.withStep(common.ReflectUtil.create(cls7,
                common.ReflectUtil.withStep(common.ReflectUtil.create(cls6,
                common.ReflectUtil.withStep(common.ReflectUtil.create(cls5,
                common.ReflectUtil.withStep(common.ReflectUtil.create(cls4,
                common.ReflectUtil.withStep(common.ReflectUtil.create(cls3, common.ReflectUtil.withStep(common.ReflectUtil.create(cls2, common.ReflectUtil.withStep(common.ReflectUtil.create(cls, new ErrorCallbackFactory(1)), 2)), 3)), 4)), 5)), 6)),
                7)), 8)), 9)), 10)), 11));
        // Copying into a new HashMap before wrapping means later changes to map do not show
        // through the unmodifiable view.
        Collections.unmodifiableMap(new HashMap<>(map));
        common.ReflectUtil.toUnmodifiable(common.ReflectUtil.create(BillingRepository.class, new ErrorCallbackFactory(12)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // accept throws the exception from IteratorUtils.unsupportedOperation for any argument.
        throw iteration.IteratorUtils.unsupportedOperation(obj);
    }
}
