package app.handler;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.chat2.PromptTemplate;
import app.prompt.PromptListAdapter;
import app.ui.binding.ItemPromptBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The click callbacks of a prompt card's buttons, chosen by kind. 1: the heart adds the prompt to the
 * favourites or removes it, stores them, and shows the new state.
 */
public final class PromptClickHandler extends Lambda implements Function1 {
    public final PromptListAdapter adapter;
    public final PromptTemplate prompt;
    public final ViewBinding binding;
    public final int kind;

    public PromptClickHandler(PromptListAdapter adapter, PromptTemplate prompt, ViewBinding binding, int kind) {
        // Arity 1: the clicked view is the only argument.
        super(1);
        this.adapter = adapter;
        this.prompt = prompt;
        this.binding = binding;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Throws when the view passed is null.
        Intrinsics.checkNotNullParameter((View) obj, "it");
        switch (this.kind) {
            case 1:
                // The store is updated first and only then read back, so the heart shows the state
                // after the toggle.
                this.adapter.favouritePromptManager.updateDatabase(this.prompt);
                ((ItemPromptBinding) this.binding).favouriteButton.setActivated(
                        this.adapter.favouritePromptManager.isFavourite(this.prompt));
                return Unit.INSTANCE;
            default:
                // Only kind 1 is handled; any other kind fails on the first click, not when the
                // handler is built.
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
