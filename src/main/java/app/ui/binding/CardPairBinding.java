/*
 * Bundles a constraint root with two card views taken from the caller, and exposes those same two
 * cards a second time under the fields ad and pro. There is no inflate method, so the views must
 * already exist when the constructor runs.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;

import androidx.viewbinding.ViewBinding;

public final class CardPairBinding implements ViewBinding {
    @NonNull
    public final LsConstraintView root;
    @NonNull
    public final LsCardView firstCardView;
    @NonNull
    public final LsCardView secondCardView;
    /** The reward sheet's names of the two cards: the ad card is the first, the pro card the second. */
    @NonNull
    public final LsCardView ad;
    @NonNull
    public final LsCardView pro;

    public CardPairBinding(@NonNull final LsConstraintView root,
            @NonNull final LsCardView firstCardView,
            @NonNull final LsCardView secondCardView) {
        this.root = root;
        this.firstCardView = firstCardView;
        this.secondCardView = secondCardView;
        // ad and pro point at the very same objects as firstCardView and secondCardView, so a
        // change made through one name shows up under the other.
        this.ad = firstCardView;
        this.pro = secondCardView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
