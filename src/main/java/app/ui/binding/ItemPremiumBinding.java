/*
 * Wraps only the root of a premium row, with no child views bound. The row can then be passed
 * wherever a ViewBinding is expected and its root read back through getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.basic.common.widget.LsConstraintView;

import androidx.viewbinding.ViewBinding;

public final class ItemPremiumBinding implements ViewBinding {
    @NonNull
    public final LsConstraintView root;

    public ItemPremiumBinding(@NonNull final LsConstraintView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
