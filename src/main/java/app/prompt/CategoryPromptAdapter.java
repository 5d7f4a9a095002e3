/*
 * Drives the row of category chips, one item per PromptCategory constant, each bound to a card
 * whose background shows whether it is the selected category. The selection lives in
 * selectedCategory and changes only through selectCategory, which asks the RecyclerView to rebind
 * the old and new chips; bindItem then reads the field to colour them. The Favourite chip is
 * hidden while the favourite manager holds no prompts. While attached to a RecyclerView the
 * adapter listens for theme changes and redraws every chip when one arrives.
 */
package app.prompt;

import app.action.ItemClickAction;

import app.chat2.PromptCategory;

import app.collection.ArrayUtils;

import app.core.FavouritePromptManager;

import io.reactivex.subjects.PublishSubject;

import app.theme.ColorManager;
import app.theme.ThemeChangeListener;
import app.theme.ThemeManager;

import app.ui.BindingListAdapter;

import app.ui.binding.ItemCategoryPromptBinding;

import app.util.ViewUtils;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsTextView;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryPromptAdapter extends BindingListAdapter implements ThemeChangeListener {
    public final ColorManager colorManager;
    public final FavouritePromptManager favouritePromptManager;
    public PromptCategory selectedCategory;
    public final PublishSubject selectionSignal;

    public CategoryPromptAdapter(ColorManager colorManager, FavouritePromptManager favouritePromptManager) {
        super(ItemCategoryPromptInflater.INFLATER);
        Intrinsics.checkNotNullParameter(colorManager, "colorManager");
        Intrinsics.checkNotNullParameter(favouritePromptManager, "favouritePromptManager");
        this.colorManager = colorManager;
        this.favouritePromptManager = favouritePromptManager;

        // Initial state based on favorites
        selectCategory(favouritePromptManager.getFavouritePrompts().isEmpty() 
            ? PromptCategory.Social 
            : PromptCategory.Favourite);

        // Populate items
        setItems(ArrayUtils.toList(PromptCategory.values()));

        selectionSignal = PublishSubject.create();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        ThemeManager.addListener(this);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        ThemeManager.removeListener(this);
    }

    @Override
    public void bindItem(Object item, ViewBinding binding, int position) {
        PromptCategory category = (PromptCategory) item;
        ItemCategoryPromptBinding itemBinding = (ItemCategoryPromptBinding) binding;
        Intrinsics.checkNotNullParameter(itemBinding, "binding");

        Context context = itemBinding.root.getContext();
        LsCardView cardView = itemBinding.cardView;
        cardView.updateColors(false);
        LsTextView textView = itemBinding.textView;
        textView.applyColors(false);

        // Visibility
        boolean visible = true;
        if (category == PromptCategory.Favourite) {
            // With no favourites the Favourite chip is set to GONE rather than INVISIBLE, so it
            // takes no room in the row.
            visible = !favouritePromptManager.getFavouritePrompts().isEmpty();
        }
        cardView.setVisibility(visible ? View.VISIBLE : View.GONE);

        textView.setText(context.getString(category.labelResId));

        // Selection styling
        boolean selected = this.selectedCategory == category;
        cardView.setCardBackgroundColor(selected 
            ? colorManager.theme.getSelectedColor() 
            : colorManager.theme.getDefaultColor());

        // A new click action carrying this adapter, the code 9 and this row's category is attached
        // on every bind, so a recycled card reacts to its current item.
        ViewUtils.setClickAction(cardView, new ItemClickAction(this, 9, category), 1);
    }

    /**
     * indexOf gives -1 when a category is absent, and on the first call, when selectedCategory is
     * still null; that position is skipped. notifyItemChanged only schedules a rebind, so the
     * field assigned last is what bindItem reads. Reselecting the current category notifies the
     * same position twice.
     */
    public final void selectCategory(PromptCategory category) {
        List items = this.items;

        // Refresh old selection
        int oldIndex = items.indexOf(this.selectedCategory);
        if (oldIndex != -1) {
            notifyItemChanged(oldIndex);
        }

        // Refresh new selection
        int newIndex = items.indexOf(category);
        if (newIndex != -1) {
            notifyItemChanged(newIndex);
        }

        this.selectedCategory = category;
    }

    /** A theme change redraws the chips in the new colours. */
    @Override
    public void onUpdated() {
        notifyDataSetChanged();
    }
}
