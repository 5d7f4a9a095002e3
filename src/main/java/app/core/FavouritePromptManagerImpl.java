package app.core;

import app.chat2.PromptTemplate;
import app.prefs.AppPrefs;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps favourite prompts as a list of PromptTemplate ordinals read once from preferences. The
 * list is lazily cached, so later preference changes are not seen.
 */
public final class FavouritePromptManagerImpl {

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
}
