package app.ui.binding;

import androidx.annotation.NonNull;

import com.basic.common.widget.LsConstraintView;

/**
 * The premium cell of the prompt grid (item_premium): a RootOnlyBinding.
 */
public final class ItemPremiumBinding extends RootOnlyBinding {
    public ItemPremiumBinding(@NonNull final LsConstraintView root) {
        super(root);
    }
}
