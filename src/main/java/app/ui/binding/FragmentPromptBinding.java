/*
 * Holds the prompt tab's root and five children, and exposes the same objects under a second set
 * of names. inflate does no lookups itself: it hands the work to FragmentPromptInflater.INFLATER
 * and casts what comes back. getRoot returns the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import app.prompt.FragmentPromptInflater;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.scroll.LsRecyclerView;

/**
 * The prompt tab (fragment_prompt). PromptFragment reads the views under its own names: viewTop is
 * the header, viewPremium the premium card, viewCreatePrompt the search card, recyclerCategory the
 * chips and recyclerPrompt the grid.
 */
public final class FragmentPromptBinding implements ViewBinding {
    @NonNull
    public final LsConstraintView root;
    @NonNull
    public final LsRecyclerView promptList;
    @NonNull
    public final LsRecyclerView categoryList;
    @NonNull
    public final LsCardView premiumCard;
    @NonNull
    public final LsCardView favouriteCard;
    @NonNull
    public final LsConstraintView headerView;

    public final LsConstraintView viewTop;
    public final LsCardView viewPremium;
    public final LsCardView viewCreatePrompt;
    public final LsRecyclerView recyclerCategory;
    public final LsRecyclerView recyclerPrompt;

    public FragmentPromptBinding(@NonNull final LsConstraintView root,
            @NonNull final LsRecyclerView promptList,
            @NonNull final LsRecyclerView categoryList,
            @NonNull final LsCardView premiumCard,
            @NonNull final LsCardView favouriteCard,
            @NonNull final LsConstraintView headerView) {
        this.root = root;
        this.promptList = promptList;
        this.categoryList = categoryList;
        this.premiumCard = premiumCard;
        this.favouriteCard = favouriteCard;
        this.headerView = headerView;
        this.viewTop = headerView;
        this.viewPremium = premiumCard;
        this.viewCreatePrompt = favouriteCard;
        this.recyclerCategory = categoryList;
        this.recyclerPrompt = promptList;
    }

    /**
     * The flag is boxed to a Boolean for the call and the result is cast. The inflater must
     * therefore produce a FragmentPromptBinding, or a ClassCastException is thrown here.
     */
    @NonNull
    public static FragmentPromptBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        return (FragmentPromptBinding) FragmentPromptInflater.INFLATER.invoke(inflater, parent,
                Boolean.valueOf(attachToParent));
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
