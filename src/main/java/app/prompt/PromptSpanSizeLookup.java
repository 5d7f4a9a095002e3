/*
 * Tells a GridLayoutManager how wide each cell is: the premium card (view type 1) takes two spans
 * and every other cell one. kind picks which fragment's prompt adapter is asked, 0 for
 * PromptListFragment and anything else for SearchFragment.
 */
package app.prompt;

import app.ui.BindingFragment;

import androidx.recyclerview.widget.GridLayoutManager;

import app.search2.SearchFragment;

public final class PromptSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final int kind;
    public final BindingFragment owner;

    public PromptSpanSizeLookup(BindingFragment fragment, int kind) {
        super();
        this.kind = kind;
        this.owner = fragment;
    }

    // The prompt tab's grid (kind 0).
    public PromptSpanSizeLookup(PromptListFragment fragment) {
        this(fragment, 0);
    }

    @Override
    public final int getSpanSize(int index) {
        switch (kind) {
            case 0:
                // owner is cast according to kind, so a fragment that does not match its kind
                // throws ClassCastException here.
                final int viewType = ((PromptListFragment) owner).getPromptAdapter().getItemViewType(index);
                return (viewType != 1) ? 1 : 2;
            default:
                final int viewType2 = ((SearchFragment) owner).getPromptAdapter().getItemViewType(index);
                return (viewType2 != 1) ? 1 : 2;
        }
    }
}
