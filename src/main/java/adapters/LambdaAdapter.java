package adapters;

import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A Kotlin function handed to RxJava: kind tells the step it serves. Kinds 17, 18, 20 and 22 are
 * doOnNext steps and 21 a map step (the function gets the value), kind 19 a doOnComplete step (the
 * function takes no argument).
 */
public final class LambdaAdapter implements Consumer, Function, Action {
    public final int kind;
    public final Object function;

    public LambdaAdapter(int kind, Object function) {
        this.kind = kind;
        this.function = function;
    }

    /**
     * doOnNext steps: the function's result is ignored; only its side effect counts.
     */
    @Override
    public void accept(Object value) {
        ((Function1) function).invoke(value);
    }

    @Override
    public Object apply(Object value) {
        // Map step (kind 21): the result becomes the next value, and RxJava's map does not accept
        // a null result.
        return ((Function1) function).invoke(value);
    }

    /**
     * Kind 19 only: the function must take no argument, or the cast throws.
     */
    @Override
    public void run() {
        ((Function0) function).invoke();
    }
}
