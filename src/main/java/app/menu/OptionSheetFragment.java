/*
 * Two-row bottom sheet that holds two replaceable action lambdas, starting from
 * DefaultOptionActions, and gives each row an OptionSheetClickAction tagged 0 or 1. Its Hilt
 * plumbing matches the other sheets: a context wrapper built once, a lazily locked component, and
 * an attach step that only checks and builds the component as SheetComponent.
 */
package app.menu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;
import app.ui.BindingDialogFragment;
import app.ui.binding.LinearDualBinding;
import app.util.ContextChecks;
import app.util.FragmentFactories;
import app.util.Preconditions;
import app.util.ViewUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import kotlin.jvm.internal.Lambda;

public final class OptionSheetFragment extends BindingDialogFragment implements GeneratedComponentManager<Object> {
   public ViewComponentManager.FragmentContextWrapper componentManager;
   public boolean contextReady;
   public volatile FragmentComponentManager generatedComponent;
   public final Object lock = new Object();
   public boolean injected;
   /**
    * Public and non-final so a caller can replace either action; both start as
    * DefaultOptionActions' shared values.
    */
   public Lambda onFirstAction;
   public Lambda onSecondAction;

   public OptionSheetFragment() {
      super(OptionSheetInflater.INSTANCE);
      this.injected = false;
      this.onFirstAction = DefaultOptionActions.FIRST_ACTION;
      this.onSecondAction = DefaultOptionActions.SECOND_ACTION;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * No setup work: the rows are wired in setupListeners alone.
    */
   @Override
   public final void setup() {
   }

   @Override
   public final void setupListeners() {
      // Tag 0 is attached to firstLinearView and tag 1 to secondLinearView.
      ViewUtils.setClickListener(((LinearDualBinding)this.getBinding()).firstLinearView, new OptionSheetClickAction(this, 0), 1);
      ViewUtils.setClickListener(((LinearDualBinding)this.getBinding()).secondLinearView, new OptionSheetClickAction(this, 1), 1);
   }

   /**
    * Builds the wrapper once, from whatever base context exists at the first call, and records
    * whether ContextChecks.isHiltContext accepts it.
    */
   public final void injectIfNecessary() {
      if (this.componentManager == null) {
         Context baseContext = super.getContext();
         this.componentManager = (ViewComponentManager.FragmentContextWrapper) FragmentComponentManager.createContextWrapper(baseContext, this);
         this.contextReady = ContextChecks.isHiltContext(super.getContext());
      }
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponent();
   }

   /**
    * Double-checked locking on a volatile field: at most one FragmentComponentManager is built
    * even when threads race.
    */
   public final Object getComponent() {
      if (this.generatedComponent == null) {
         Object lock = this.lock;
         synchronized (lock) {
            if (this.generatedComponent == null) {
               this.generatedComponent = new FragmentComponentManager(this);
            }
         }
      }

      return this.generatedComponent.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
      return FragmentFactories.wrap(this, factory);
   }

   @Override
   public final Context getContext() {
      // Null only when no base context exists and none was recorded as ready; otherwise the
      // wrapper, built on demand.
      if (super.getContext() == null && !this.contextReady) {
         return null;
      } else {
         this.injectIfNecessary();
         return this.componentManager;
      }
   }

   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ViewComponentManager.FragmentContextWrapper componentManager = this.componentManager;
      boolean sameActivity;
      // First attach, with no wrapper yet, passes; a later attach must come from the activity the
      // wrapper was built on.
      if (componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      Preconditions.check(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectIfNecessary();
      // The flag makes the component check run once across both onAttach overloads; the cast fails
      // if the component is not a SheetComponent, and getClass injects nothing.
      if (!this.injected) {
         this.injected = true;
         ((SheetComponent)this.getComponent()).getClass();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.injectIfNecessary();
      if (!this.injected) {
         this.injected = true;
         ((SheetComponent)this.getComponent()).getClass();
      }
   }
}
