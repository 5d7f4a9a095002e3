/*
 * Click callback for OptionSheetFragment. Index 0 runs the fragment's onFirstAction, any other
 * index runs onSecondAction, both cast to Function0, and the result is Unit.
 */
package app.menu;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareClickHandler extends Lambda implements Function1 {

    public final int id;
    public final OptionSheetFragment fragment;
    public ShareClickHandler(OptionSheetFragment fragment, int index) {
        super(1);
        this.id=index;
        this.fragment=fragment;
    }




    /**
     * The action fields are read at click time, so whichever callbacks are current will run. A
     * value that is not a Function0 throws ClassCastException.
     */
    private static Unit onClick(OptionSheetFragment fragment, int index, View it) {
        switch (index){
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");

                ((Function0) fragment.onFirstAction).invoke();
                return Unit.INSTANCE;
            default:
                // A null view throws before the second action runs.
                Intrinsics.checkNotNullParameter(it, "it");

                ((Function0) fragment.onSecondAction).invoke();
                return Unit.INSTANCE;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        return onClick(fragment, id,(View) obj);
    }
}
