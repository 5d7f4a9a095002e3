package app.core;

import app.chat2.PromptCategory;
import app.chat2.PromptTemplate;
import app.prefs.AppPrefs;

import kotlin.collections.CollectionsKt;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps favourite prompts as a list of PromptTemplate ordinals read once from preferences. The
 * list is lazily cached, so later preference changes are not seen.
 */
public final class FavouritePromptManagerImpl implements FavouritePromptManager {

    public final AppPrefs prefs;
    public final Lazy favouritePrompts;

    public FavouritePromptManagerImpl(AppPrefs prefs) {
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        this.prefs = prefs;
        this.favouritePrompts = LazyKt.lazy(new FavouritePromptsLoader(this, 1));
    }

    public final ArrayList getFavouritePrompts() {
        return (ArrayList) this.favouritePrompts.getValue();
    }

    /**
     * Returns favourite prompts in reverse favourite order. Enum order decides only the input, and
     * ties cannot occur because ordinals are unique.
     */
    public final List getSortedEnabledPrompts() {
        PromptTemplate[] templates = PromptTemplate.values();
        ArrayList arrayList = new ArrayList();
        for (PromptTemplate promptTemplate : templates) {
            if (isFavourite(promptTemplate)) {
                arrayList.add(promptTemplate);
            }
        }
        return CollectionsKt.sortedWith(arrayList, new ItemOrderComparator(0, this));
    }

    public final boolean isFavourite(PromptTemplate prompt) {
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        // Membership is by boxed ordinal, so reordering PromptTemplate constants would remap the
        // stored favourites.
        return getFavouritePrompts().contains(Integer.valueOf(prompt.ordinal()));
    }

    /**
     * Removes the prompt's ordinal when it is a favourite, else adds it at the end; then stores the
     * list as JSON, which the preference's observers see.
     */
    @Override
    public final void updateDatabase(PromptTemplate prompt) {
        Intrinsics.checkNotNullParameter(prompt, "prompt");
        ArrayList favourites = getFavouritePrompts();
        if (isFavourite(prompt)) {
            favourites.remove(Integer.valueOf(prompt.ordinal()));
        } else {
            favourites.add(Integer.valueOf(prompt.ordinal()));
        }
        this.prefs.favouritePrompts.set(new Gson().toJson(favourites));
    }

    /**
     * The favourites in their order for Favourite; for any other category its prompts in a new
     * random order, with the premium cell (null) third for a user who hasn't upgraded.
     */
    @Override
    public final List<PromptTemplate> getPrompts(PromptCategory category) {
        Intrinsics.checkNotNullParameter(category, "category");
        if (category == PromptCategory.Favourite) {
            return getSortedEnabledPrompts();
        }
        ArrayList<PromptTemplate> prompts = new ArrayList<>();
        for (PromptTemplate template : PromptTemplate.values()) {
            if (template.category == category) {
                prompts.add(template);
            }
        }
        Collections.shuffle(prompts);
        if (!this.prefs.isPremium()) {
            prompts.add(2, null);
        }
        return prompts;
    }
}
