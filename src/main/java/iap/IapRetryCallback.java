package iap;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Rx consumer of the purchase screen that hands each value to a callback (kind 0, the only kind
 * created: the chosen product, which repaints the plan cards).
 */
public final class IapRetryCallback implements Consumer {
    public final int kind;
    public final Function1 callback;

    public IapRetryCallback(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object value) {
        // kind is not read here. Every value goes to the callback, and whatever the callback
        // returns is dropped.
        this.callback.invoke(value);
    }
}
