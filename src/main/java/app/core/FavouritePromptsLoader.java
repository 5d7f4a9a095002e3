/*
 * Loads the favourite prompt ordinals from the favouritePrompts preference. Kind 1, used lazily by
 * FavouritePromptManagerImpl, runs a kind 0 loader through ContextHelper.runSafely. Kind 0 parses
 * the stored JSON with Gson into an ArrayList of Integer.
 */
package app.core;

import app.util.ContextHelper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FavouritePromptsLoader extends Lambda implements Function0 {
    public final int kind;
    public final FavouritePromptManagerImpl manager;

    public FavouritePromptsLoader(final FavouritePromptManagerImpl manager, final int kind) {
        super(0);
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default:
                final ArrayList list = (ArrayList) ContextHelper.runSafely(new FavouritePromptsLoader(this.manager, 0));
                // If runSafely gives null, an empty list is returned instead, so the manager
                // always has a list it can add to.
                return (list != null) ? list : new ArrayList();
            case 0:
                // The TypeToken keeps the element type, so Gson yields Integer ordinals that
                // isFavourite can match with Integer.valueOf(ordinal).
                return (ArrayList) new Gson().fromJson((String) this.manager.prefs.favouritePrompts.get(), new TypeToken<ArrayList<Integer>>() {}.getType());
        }
    }
}
