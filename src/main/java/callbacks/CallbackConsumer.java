package callbacks;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Rx consumer that hands each value to a callback. The purchase screen creates kinds 25 to 29 (the
 * products' prices, the lifetime price, the close button's timer, the reviews' auto-scroll ticks and
 * the premium state); every kind does the same.
 */
public final class CallbackConsumer implements Consumer {
    /**
     * kind only labels the instance, and accept never reads it.
     */
    public final int kind;
    public final Function1 callback;

    public CallbackConsumer(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        // Each value goes through unchecked to the raw callback.
        this.callback.invoke(value);
    }
}
