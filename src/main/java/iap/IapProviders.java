package iap;

import java.util.Currency;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Suppliers of the purchase screen: the three price texts it holds before the store has priced the
 * products (empty: the price views fill in from the store's prices), and the currency that prices
 * fall back to when the default locale names none (US dollars).
 */
public final class IapProviders extends Lambda implements Function0 {
    public static final IapProviders lifetimeFormatterProvider = new IapProviders(0);
    public static final IapProviders monthlyFormatterProvider = new IapProviders(1);
    public static final IapProviders yearlyFormatterProvider = new IapProviders(2);
    /**
     * Kinds 0 to 2 are the price texts and 3 is the currency.
     */
    public static final IapProviders currencyFallbackProvider = new IapProviders(3);

    public final int kind;

    public IapProviders(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Only kind 3 gives a Currency. Every other kind, including any outside 0 to 3, gives the
        // empty string.
        if (this.kind == 3) {
            return Currency.getInstance(Locale.US);
        }
        return "";
    }
}
