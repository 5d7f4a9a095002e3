package app.ui.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * The chip binding (CardTextBinding, item_suggest) under the name the suggestion inflaters use.
 */
public final class ItemSuggestBinding {
    private ItemSuggestBinding() {
    }

    /**
     * Returns a CardTextBinding. This class itself is never instantiated.
     */
    public static CardTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return CardTextBinding.inflate(inflater, parent, attachToParent);
    }
}
