/*
 * Click callback for the pro and ad cards of RewardSheetFragment. Index 0 reads the fragment's
 * firstMode, any other index reads secondMode, and the result is Unit.
 */
package app.menu;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RewardClickHandler extends Lambda implements Function1 {
    public final int id;
    public final RewardSheetFragment fragment;
    public RewardClickHandler(RewardSheetFragment fragment, int index) {
        super(1);
        this.fragment=fragment;

        this.id=index;
    }

    private static Unit onClick(RewardSheetFragment fragment, int index, View it) {

        switch (index){

            case 0:
                // A null view throws before the mode is read.
                Intrinsics.checkNotNullParameter(it, "it");

                // getClass only dereferences the mode without invoking it, so the callback's body
                // does not run on this click.
                fragment.firstMode.getClass();
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(it, "it");

                fragment.secondMode.getClass();
                return Unit.INSTANCE;
        }
    }



    @Override
    public final Object invoke(Object p1) {
        return onClick(fragment, id, (View) p1);
    }
}
