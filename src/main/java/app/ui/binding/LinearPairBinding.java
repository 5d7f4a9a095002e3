/*
 * Bundles a constraint root with two linear views from the caller, and exposes those two views
 * again under tvDelete and tvMenuItem. No lookups happen here; the caller must already hold the
 * views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsLinearView;

import androidx.viewbinding.ViewBinding;

public final class LinearPairBinding implements ViewBinding {
    @NonNull
    public final LsConstraintView root;
    @NonNull
    public final LsLinearView firstLinearView;
    @NonNull
    public final LsLinearView secondLinearView;
    /** The history item sheet's names: delete (the first view) and rename (the second). */
    @NonNull
    public final LsLinearView tvDelete;
    @NonNull
    public final LsLinearView tvMenuItem;

    public LinearPairBinding(@NonNull final LsConstraintView root,
            @NonNull final LsLinearView firstLinearView,
            @NonNull final LsLinearView secondLinearView) {
        this.root = root;
        this.firstLinearView = firstLinearView;
        this.secondLinearView = secondLinearView;
        // tvDelete and tvMenuItem are the same objects as firstLinearView and secondLinearView.
        // Anything done through one name, such as setting a click listener, applies to the other.
        this.tvDelete = firstLinearView;
        this.tvMenuItem = secondLinearView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
