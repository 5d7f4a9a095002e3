/*
 * Builds the product id lists for billing. The three static instances differ only in kind, and
 * BillingManager wraps each in a lazy, so a list is made on first use and handed to
 * BillingRepository. Kind 1 gives the single lifetime id; any kind other than 0 and 1 gives the
 * two subscription ids.
 */
package app.core;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProductKeys extends Lambda implements Function0 {
    public static final ProductKeys consumableKeys;
    public static final ProductKeys nonConsumableKeys;
    public static final ProductKeys subscriptionKeys;
    public final int kind;

    static {
        consumableKeys = new ProductKeys(0, 0);
        nonConsumableKeys = new ProductKeys(0, 1);
        subscriptionKeys = new ProductKeys(0, 2);
    }

    /**
     * An arity of 0 makes this a Function0, which is what LazyKt.lazy takes.
     */
    public ProductKeys(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return CollectionsKt.listOf("");
            case 1:
                return CollectionsKt.listOf("buy_lifetime");
            default:
                return CollectionsKt.listOf(new String[]{"buy_week", "buy_year"});
        }
    }
}
