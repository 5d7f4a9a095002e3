/*
 * Shows a history sheet with two clickable views, both handled by OptionClickHandler2: tvMenuItem
 * runs the selectedMode callback and tvDelete runs defaultMode. The callbacks start as shared
 * OptionMode instances but are public fields, so a caller can replace them before a click. The
 * Hilt plumbing matches the other sheets: a component-wrapped inflater and context, a component
 * manager built lazily under a lock, and a one-time cast of the component to
 * HistorySheetEntryPoint on first attach.
 */
package app.menu;

import app.util.ViewUtils;

import app.ui.binding.LinearPairBinding;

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
import kotlin.jvm.internal.Lambda;

public final class HistorySheetFragment extends BindingDialogFragment implements GeneratedComponentManager<Object> {

    public ContextWrapper componentContext;
    public boolean hasHiltContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Runs when tvMenuItem is clicked. OptionClickHandler2 casts it to Function0, so any
     * replacement must implement Function0.
     */
    public Lambda selectedMode = OptionMode.modeToday;
    /**
     * Runs when tvDelete is clicked, under the same Function0 requirement.
     */
    public Lambda defaultMode = OptionMode.modeAll;

    public HistorySheetFragment() {
        super(HistoryItemInflater.INSTANCE);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the component wrapper, so views inflated here see the
        // fragment's Hilt context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void setup() {
    }

    @Override
    public final void setupListeners() {
        // Index 0 routes tvMenuItem to selectedMode; any other index, here 1, routes tvDelete to
        // defaultMode.
        ViewUtils.setOnClick(((LinearPairBinding) getBinding()).tvMenuItem, new OptionClickHandler2(this,0), 1);
        ViewUtils.setOnClick(((LinearPairBinding) getBinding()).tvDelete, new OptionClickHandler2(this,1), 1);
    }

    /**
     * Only the first call builds the wrapper, which binds the fragment to the context it first
     * attached to.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking on the volatile field makes sure only one component manager is ever
     * created for this fragment.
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

    /**
     * Returns null while detached unless the fix flag was recorded as disabled; otherwise it
     * returns the wrapper.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.hasHiltContext) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final void onAttach(Activity context) {
        super.onAttach(context);
        // A repeat attach must find the same activity behind the cached wrapper, or checkState
        // throws an IllegalStateException.
        ContextWrapper contextWrapper = this.componentContext;
        boolean attachedToSameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == context;
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            // The flag is set before the cast, so the cast runs once across both overloads. It
            // throws ClassCastException if the component does not implement
            // HistorySheetEntryPoint.
            this.injected = true;
            ((HistorySheetEntryPoint) generatedComponent()).getClass();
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
            ((HistorySheetEntryPoint) generatedComponent()).getClass();
        }
    }


}
