/*
 * Checks FavouritePromptManagerImpl against AppPrefs built over a shared preferences file: how a
 * repeated favourite toggles, the newest-first order, what a fresh manager reads back, and where
 * the premium placeholder sits in a category list before and after upgrading.
 */
package app.prompt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import app.chat2.PromptCategory;
import app.chat2.PromptTemplate;
import app.core.FavouritePromptManagerImpl;
import app.prefs.AppPrefs;

import com.f2prateek.rx.preferences2.RxSharedPreferences;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules of the favourites and of the prompt lists that the prompt tab shows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FavouritePromptRulesTest {
    /**
     * Each call wraps the same "Preferences" file in a new AppPrefs, so a second manager sees what
     * the first one stored.
     */
    private static AppPrefs prefs() {
        Context context = RuntimeEnvironment.getApplication();
        return new AppPrefs(RxSharedPreferences.create(context.getSharedPreferences("Preferences", Context.MODE_PRIVATE)));
    }

    @Test
    public void aSecondTapRemovesTheFavouriteAndTheLatestComesFirst() {
        FavouritePromptManagerImpl manager = new FavouritePromptManagerImpl(prefs());
        manager.updateDatabase(PromptTemplate.Essay);
        manager.updateDatabase(PromptTemplate.Math);
        manager.updateDatabase(PromptTemplate.Travel);
        // updateDatabase toggles, so this second Math call removes it and leaves Travel then
        // Essay, newest first.
        manager.updateDatabase(PromptTemplate.Math);
        assertFalse(manager.isFavourite(PromptTemplate.Math));
        assertEquals(Arrays.asList(PromptTemplate.Travel, PromptTemplate.Essay), manager.getPrompts(PromptCategory.Favourite));
        // What another manager reads back from the preferences.
        assertEquals(Arrays.asList(PromptTemplate.Travel, PromptTemplate.Essay),
                new FavouritePromptManagerImpl(prefs()).getSortedEnabledPrompts());
    }

    @Test
    public void theThirdCellIsThePremiumCellUntilTheUserUpgrades() {
        AppPrefs prefs = prefs();
        // The free Health list holds the nine Health templates plus a null at index 2 for the
        // premium cell, ten entries in all; once the upgrade flag is set, a newly built manager
        // gives the nine without it.
        List<PromptTemplate> free = new FavouritePromptManagerImpl(prefs).getPrompts(PromptCategory.Health);
        assertNull(free.get(2));
        assertEquals(10, free.size());
        prefs.isUpgraded.set(Boolean.TRUE);
        List<PromptTemplate> upgraded = new FavouritePromptManagerImpl(prefs).getPrompts(PromptCategory.Health);
        assertEquals(9, upgraded.size());
        assertFalse(upgraded.contains(null));
        for (PromptTemplate template : upgraded) {
            assertTrue(template + " is no health prompt", template.category == PromptCategory.Health);
        }
    }
}
