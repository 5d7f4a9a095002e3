/*
 * Feeds the prompt grid with PromptTemplate items and null placeholders: a null becomes the
 * premium card (view type 1) and any template a prompt card (type 2). The first list is the
 * favourites when any exist, otherwise the Social templates in random order with a null at index 2
 * for non-premium users; later lists come in through setItems or updateData. bindItem fills each
 * prompt card from the template's resources and favourite state and attaches click actions; theme
 * changes heard while attached redraw every card.
 */
package app.prompt;

import app.action.ItemClickAction;

import app.chat2.PromptCategory;
import app.chat2.PromptTemplate;

import app.collection.ListUtils;

import app.core.FavouritePromptManager;

import io.reactivex.subjects.PublishSubject;

import app.handler.PromptClickHandler;

import app.callback.PromptLongClickHandler;

import app.prefs.AppPrefs;

import app.theme.ThemeChangeListener;
import app.theme.ThemeManager;

import app.ui.BindingListAdapter;
import app.ui.ItemViewHolder;

import app.ui.binding.ItemPromptBinding;
import app.ui.binding.ItemPremiumBinding;

import app.util.ResourceFileUtil;
import app.util.ContextHelper;
import app.util.ViewUtils;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.basic.common.widget.LsConstraintView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PromptListAdapter extends BindingListAdapter implements ThemeChangeListener {
    public final FavouritePromptManager favouritePromptManager;
    /**
     * A PublishSubject passes on only the items emitted after a subscriber joins; this one is
     * exposed through getClicks.
     */
    public final PublishSubject<PromptTemplate> promptSignal;
    public final AppPrefs preferences;
    public final PublishSubject favouriteSignal;

    public PromptListAdapter(AppPrefs appPrefs, FavouritePromptManager favouritePromptManager) {
        super(true);
        Intrinsics.checkNotNullParameter(appPrefs, "prefs");
        Intrinsics.checkNotNullParameter(favouritePromptManager, "favouritePromptManager");
        this.preferences = appPrefs;
        this.favouritePromptManager = favouritePromptManager;

        // Logic to populate items based on favourites
        if (favouritePromptManager.getFavouritePrompts().isEmpty()) {
            // Filter Social prompts
            PromptTemplate[] templates = PromptTemplate.values();
            // Without favourites only Social templates are shown, matching CategoryPromptAdapter
            // starting on Social in that case.
            ArrayList filtered = new ArrayList();
            for (PromptTemplate t : templates) {
                if (t.category == PromptCategory.Social) {
                    filtered.add(t);
                }
            }
            
            // Copy, Shuffle, and handle Premium insertion
            List copy = ListUtils.copyList(filtered);
            // The copy is shuffled, so filtered keeps its order and each new adapter gets a fresh
            // random order.
            Collections.shuffle(copy);
            List mutableList = new ArrayList(copy);
            
            // add(2, null) needs at least two Social templates or it throws
            // IndexOutOfBoundsException; with five, the list grows to six with the premium card
            // third.
            if (!preferences.isPremium()) {
                // Insert null at index 2 for "Premium" item placeholder
                mutableList.add(2, null); 
            }
            setItems(mutableList);
        } else {
            // The favourites list is used as given, with no premium placeholder inserted.
            setItems(favouritePromptManager.getSortedEnabledPrompts());
        }

        promptSignal = PublishSubject.create();
        favouriteSignal = PublishSubject.create();
    }

    @Override
    public int getItemViewType(int position) {
        // Only nullness decides the type; PromptSpanSizeLookup gives type 1 two spans.
        return this.items.get(position) == null ? 1 : 2;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        ThemeManager.addListener(this);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int type) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Type 1 gets the premium layout; every other type, not only 2, gets the prompt card.
        if (type == 1) {
            return new ItemViewHolder(parent, ItemPremiumInflater.INFLATER);
        }
        return new ItemViewHolder(parent, ItemPromptInflater.INFLATER);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        ThemeManager.removeListener(this);
    }

    @Override
    public void bindItem(Object item, ViewBinding binding, int position) {
        PromptTemplate prompt = (PromptTemplate) item;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Context context = binding.getRoot().getContext();

        // The binding type, not the item, picks the branch; a prompt card bound with a null item
        // is left as it was.
        if (binding instanceof ItemPromptBinding) {
            // item_prompt binding
            if (prompt != null) {
                ItemPromptBinding promptBinding = (ItemPromptBinding) binding;
                
                promptBinding.cardView.updateColors(false);
                promptBinding.title.applyColors(false);
                promptBinding.subtitle.applyColors(false);

                promptBinding.icon.setImageResource(prompt.titleResId);
                Intrinsics.checkNotNull(context);
                
                // 0 is title, 1 is subtitle
                int arrayRes = prompt.promptsResId;
                promptBinding.title.setText(ResourceFileUtil.getStringArrayItem(context, arrayRes, 0));
                promptBinding.subtitle.setText(ResourceFileUtil.getStringArrayItem(context, arrayRes, 1));
                
                promptBinding.categoryLabel.setText(context.getString(prompt.category.labelResId));
                // The category label is tinted with the template's own colour resource, resolved
                // through the card's context.
                ViewUtils.setTextColor(promptBinding.categoryLabel, 
                    ContextHelper.getColorValue(context, prompt.colorResId));

                // Favourite Logic
                boolean isFav = this.favouritePromptManager.isFavourite(prompt);
                // The activated state is recomputed from the manager on each bind, and the
                // favourite and card click actions below are rebuilt with this template, so a
                // recycled card never keeps an earlier item's state or handler.
                promptBinding.favouriteButton.setActivated(isFav);
                
                // Favourite click
                ViewUtils.setClickAction(promptBinding.favouriteButton, 
                    new PromptClickHandler(this, prompt, binding, 1), 1);

                // Item click
                ViewUtils.setClickAction(promptBinding.cardView, 
                    new ItemClickAction(this, 10, prompt), 1);
            }
        } else if (binding instanceof ItemPremiumBinding) {
            // item_premium binding
            LsConstraintView root = ((ItemPremiumBinding) binding).root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // The whole premium card is clickable, through an action built with the code 14 and
            // this adapter.
            ViewUtils.setClickAction(root, new PromptLongClickHandler(14, this), 1);
        }
    }

    /** A theme change redraws the cards in the new colours. */
    @Override
    public void onUpdated() {
        notifyDataSetChanged();
    }

    /** The prompt clicks under the name the search screen reads. */
    public final PublishSubject getClicks() {
        return this.promptSignal;
    }

    public final List getPromptList() {
        // Returns the adapter's item list itself rather than a copy, premium null placeholders
        // included.
        return this.items;
    }

    public final void updateData(List prompts) {
        // Replaces the items wholesale; any premium null placeholders must already be in prompts.
        setItems(prompts);
    }
}
