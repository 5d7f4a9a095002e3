/*
 * A Comparator with two modes, picked by kind. Kind 0 sorts favourite prompts by their index in
 * FavouritePromptManagerImpl's list. Any other kind sorts the MaterialButtons of a
 * MaterialButtonToggleGroup by checked state, then pressed state, then child position.
 */
package app.core;

import app.chat2.PromptTemplate;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

import java.util.Comparator;

public final class ItemOrderComparator implements Comparator {
    /**
     * The FavouritePromptManagerImpl for kind 0; the MaterialButtonToggleGroup for any other kind.
     */
    public final Object source;
    public final int kind;

    public ItemOrderComparator(final int kind, final Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final int compare(final Object o1, final Object o2) {
        switch (this.kind) {
            default:
                final MaterialButton materialButton1 = (MaterialButton) o1;
                final MaterialButton materialButton2 = (MaterialButton) o2;
                // Boolean ordering puts false before true, so unchecked buttons come first, and
                // among those unpressed ones come first. Remaining ties fall back to the order of
                // the children in the group.
                int compareTo = Boolean.valueOf(materialButton1.isChecked()).compareTo(Boolean.valueOf(materialButton2.isChecked()));
                if (compareTo == 0) {
                    compareTo = Boolean.valueOf(materialButton1.isPressed()).compareTo(Boolean.valueOf(materialButton2.isPressed()));
                    if (compareTo == 0) {
                        final MaterialButtonToggleGroup group = (MaterialButtonToggleGroup)this.source;
                        compareTo = Integer.valueOf(group.indexOfChild(materialButton1)).compareTo(Integer.valueOf(group.indexOfChild(materialButton2)));
                    }
                }
                return compareTo;
            case 0:
                // Orders prompts by their position in the favourites list, later entries first
                final PromptTemplate key = (PromptTemplate) o2;
                final FavouritePromptManagerImpl favouritePromptManager = (FavouritePromptManagerImpl) this.source;
                final Integer value = favouritePromptManager.getFavouritePrompts().indexOf(key.ordinal());
                final PromptTemplate o = (PromptTemplate) o1;
                final Integer second = favouritePromptManager.getFavouritePrompts().indexOf(o.ordinal());
                return (value == second) ? 0 : ((Comparable)value).compareTo(second);
        }
    }
}
