/*
 * Identity function over a Boolean: invoke casts its argument and returns it unchanged. A non-null
 * argument that is not a Boolean fails with ClassCastException.
 */
package app.splash;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class StatusPassthrough extends Lambda implements Function1 {
    public static final StatusPassthrough INSTANCE = new StatusPassthrough(1);

    public StatusPassthrough(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object value) {
        Boolean status = (Boolean) value;
        return status;
    }
}
