package app.core;

import app.chat2.PromptCategory;
import app.chat2.PromptTemplate;

import java.util.ArrayList;
import java.util.List;

/**
 * The favourite prompts as the prompt tab and the search screen read them: the stored ordinals, the
 * favourite templates in order, and the templates of a category.
 */
public interface FavouritePromptManager {
    /**
     * The stored ordinals of the favourite templates.
     */
    ArrayList getFavouritePrompts();

    /**
     * The favourite templates in the stored order.
     */
    List getSortedEnabledPrompts();

    /**
     * True when the template's ordinal is among the stored favourites.
     */
    boolean isFavourite(PromptTemplate prompt);

    /** Adds the prompt to the favourites, or removes it when it is one, and stores the list. */
    void updateDatabase(PromptTemplate prompt);

    /** The prompts the tab shows for a category. */
    List<PromptTemplate> getPrompts(PromptCategory category);
}
