/*
 * Six shared no-argument callbacks, one for each index 0 to 5, each returning Unit when invoked.
 * HistorySheetFragment and RewardSheetFragment hold them as their starting callbacks.
 */
package app.menu;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Default callbacks that do nothing. */
public final class OptionMode extends Lambda implements Function0 {

    public static final OptionMode modeAll = new OptionMode(0, 0);

    public static final OptionMode modeToday = new OptionMode(0, 1);

    public static final OptionMode modeWeek = new OptionMode(0, 2);

    public static final OptionMode modeMonth = new OptionMode(0, 3);

    public static final OptionMode modeYear = new OptionMode(0, 4);

    public static final OptionMode modeCustom = new OptionMode(0, 5);
    /**
     * Chooses the branch in invoke. Every branch returns Unit, including any index outside 0 to 5.
     */
    public final int index;


    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                return Unit.INSTANCE;

            case 3:
                return Unit.INSTANCE;

            case 4:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    /**
     * arityParam is passed to Lambda as the function's arity; each shared instance passes 0,
     * matching Function0.
     */
    public OptionMode(int arityParam,int index) {
        super(arityParam);
        this.index=index;
    }
}
