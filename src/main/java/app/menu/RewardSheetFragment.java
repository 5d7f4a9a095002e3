/*
 * Shows a reward sheet with two cards, pro and ad, whose clicks go to RewardClickHandler with
 * indices 0 and 1, paired with the fixed firstMode and secondMode. The constructor hands
 * RewardSheetInflater to the base class. The Hilt plumbing matches the other sheets: a
 * component-wrapped inflater and context, a component manager built lazily under a lock, and a
 * one-time cast to RewardSheetEntryPoint on first attach.
 */
package app.menu;

import app.util.ViewUtils;

import app.ui.binding.CardPairBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BindingDialogFragment;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public final class RewardSheetFragment extends BindingDialogFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;
    public boolean hasHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Final, unlike the callbacks in HistorySheetFragment, so they cannot be replaced after
     * construction. firstMode pairs with the pro card and secondMode with ad.
     */
    public final OptionMode firstMode = OptionMode.modeMonth;
    public final OptionMode secondMode = OptionMode.modeWeek;

    public RewardSheetFragment() {
        super(RewardSheetInflater.INSTANCE);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the component wrapper, so this sheet's views see the
        // fragment's Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void setup() {
    }

    @Override
    public final void setupListeners() {
        // Index 0 sends pro clicks to firstMode; index 1, like any non-zero index, sends ad clicks
        // to secondMode.
        ViewUtils.setOnClick(((CardPairBinding) getBinding()).pro, new RewardClickHandler(this,0), 1);
        ViewUtils.setOnClick(((CardPairBinding) getBinding()).ad, new RewardClickHandler(this,1), 1);
    }

    /**
     * Only the first call builds the wrapper, which binds the fragment to its first attach
     * context.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * The lock and the second null check keep concurrent first calls from creating two component
     * managers.
     */
    @Override
    public final Object generatedComponent() {
        Object value;
        if (this.componentManager == null) {
            value = this.componentLock;
            synchronized (value) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Context getContext() {
        // Returns null while detached unless the fix flag was recorded as disabled; otherwise it
        // returns the cached wrapper.
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity context) {


        super.onAttach(context);
        // A repeat attach with a different activity fails checkState and throws an
        // IllegalStateException.
        ContextWrapper contextWrapper = this.componentContext;
        boolean attachedToSameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == context;
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        // The flag makes the entry-point cast run once across both overloads; the cast throws
        // ClassCastException if the component does not implement RewardSheetEntryPoint.
        if (!this.injected) {
            this.injected = true;
            ((RewardSheetEntryPoint) generatedComponent()).getClass();
        }
    }

    @Override
    public final void onAttach(Context activity) {
        // This overload skips the same-activity check and performs only the wrapper setup and the
        // one-time cast.
        super.onAttach(activity);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((RewardSheetEntryPoint) generatedComponent()).getClass();
        }
    }


}
