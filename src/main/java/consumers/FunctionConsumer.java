package consumers;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * A Kotlin function subscribed to an RxJava stream: each value is handed to the function. The kind
 * tells which subscription it serves (the screens' stream handlers pass their own numbers).
 */
public final class FunctionConsumer implements Consumer {
    public final int kind;
    public final Function1 function;

    public FunctionConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public void accept(Object value) {
        // kind is not read here, and every kind passes the value on unchanged.
        function.invoke(value);
    }
}
