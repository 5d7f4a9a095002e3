package mainscreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Initializer of MainActivity.viewModelLazy. The activity never reads that lazy and nothing tells
 * what it held, so it yields Unit.
 */
public final class MainViewModelFactory extends Lambda implements Function0 {
    public static final MainViewModelFactory INSTANCE = new MainViewModelFactory();

    public MainViewModelFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // Every call gives Unit, so casting the lazy's value to any other type would throw.
        return Unit.INSTANCE;
    }
}
