package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

/**
 * The app-wide RxJava error handler: an error that no subscriber took is logged instead of ending
 * the process.
 */
public final class ItemAction extends Lambda implements Function1 {
    /**
     * The single shared handler; it keeps no state.
     */
    public static final ItemAction INSTANCE = new ItemAction();

    public ItemAction() {
        super(1);
    }

    @Override
    public final Object invoke(Object error) {
        // Logs at error level and returns normally, so an undeliverable error never ends the
        // process.
        Timber.e((Throwable) error, "Undeliverable RxJava error");
        return Unit.INSTANCE;
    }
}
