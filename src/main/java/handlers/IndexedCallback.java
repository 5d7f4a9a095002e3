package handlers;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.List;

import timber.log.Timber;

/**
 * Callbacks of the topic use cases' streams (topic.sync), by kind: 23 logs the error that ended a
 * stream, 24 logs the message ids found, 25 lets a list of ids pass only when it holds any.
 */
public final class IndexedCallback implements Consumer, Predicate {
    public final int kind;

    public IndexedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        // Every kind except 23 takes the debug branch.
        if (kind == 23) {
            // Kind 23 expects a Throwable, and any other value throws ClassCastException.
            Timber.e((Throwable) value);
        } else {
            Timber.d("Message ids: %s", value);
        }
    }

    @Override
    public boolean test(Object value) {
        // The value must be a non-null List, and kind is not read here.
        return !((List) value).isEmpty();
    }
}
