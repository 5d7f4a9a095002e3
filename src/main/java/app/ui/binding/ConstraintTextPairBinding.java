/*
 * Pairs a plain ConstraintLayout root with a primary and a secondary text view, all three given to
 * the constructor. The fields are final, so a binding never switches to other views once built,
 * and getRoot hands back the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.basic.common.widget.LsTextView;

import androidx.viewbinding.ViewBinding;

public final class ConstraintTextPairBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LsTextView primaryText;
    @NonNull
    public final LsTextView secondaryText;

    public ConstraintTextPairBinding(@NonNull final ConstraintLayout root,
            @NonNull final LsTextView primaryText,
            @NonNull final LsTextView secondaryText) {
        this.root = root;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
