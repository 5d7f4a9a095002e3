package app.data;

import io.realm.RealmChangeListener;

import kotlin.jvm.functions.Function1;

/**
 * A Kotlin function as a Realm change listener: it gets the changed collection. Two bridges of the
 * same function are equal, so the one added can be removed with a new one.
 */
public final class ChangeListenerBridge implements RealmChangeListener {
    public final Function1 function;
    public final int kind;

    public ChangeListenerBridge(Function1 function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void onChange(Object collection) {
        function.invoke(collection);
    }

    @Override
    public boolean equals(Object other) {
        // kind is left out, so bridges of one function with different kinds are equal, and either
        // one removes the listener.
        return other instanceof ChangeListenerBridge && ((ChangeListenerBridge) other).function.equals(function);
    }

    @Override
    public int hashCode() {
        // Hashes the function alone, to match equals.
        return function.hashCode();
    }
}
