/*
 * Click callback for the two views of HistorySheetFragment. It holds the fragment and an index; on
 * invoke it runs the fragment's selectedMode for index 0, or defaultMode for any other index.
 */
package app.menu;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OptionClickHandler2 extends Lambda implements Function1 {
    public final int id;
    public final HistorySheetFragment fragment;
    public OptionClickHandler2(HistorySheetFragment fragment, int index) {
        super(1);
        this.id=index;
        this.fragment=fragment;
    }

    /**
     * The callback fields are read at click time, not at construction, so a callback assigned
     * after setupListeners still runs. The result is Unit because this is a one-argument Kotlin
     * function.
     */
    private static Unit onClick(HistorySheetFragment fragment, int index, View it) {
        switch (index){
            case 0:
                // A null view throws before any callback runs; the callback is cast to Function0
                // and would throw ClassCastException if it is not one.
                Intrinsics.checkNotNullParameter(it, "it");

                ((Function0) fragment.selectedMode).invoke();

                return Unit.INSTANCE;

            default:
                Intrinsics.checkNotNullParameter(it, "it");

                ((Function0) fragment.defaultMode).invoke();

                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object p1) {
        return onClick(fragment, id, (View) p1);
    }
}
