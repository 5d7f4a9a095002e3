package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.basic.common.widget.LsConstraintView;

/**
 * The premium cell of the prompt grid (item_premium), whose root is the whole binding.
 */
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
