/*
 * Bottom-sheet dialog that shows the language list: it puts a LanguageAdapter into a RecyclerView
 * and subscribes to the adapter's click events for the fragment's lifecycle. The rest is Hilt
 * plumbing shared with the other sheets here: a context wrapper built once, a component created
 * lazily under a lock, and a single injection in onAttach. languageAdapter must be assigned before
 * setup or setupListeners run, or both throw.
 */
package app.menu;

import dagger.hilt.internal.GeneratedComponentManager;
import app.di.FragmentInjector;
import app.ui.BindingDialogFragment;
import app.ui.binding.RecyclerSheetBinding;
import app.util.ContextChecks;
import app.util.FragmentFactories;
import app.util.Preconditions;

import consumers.FunctionConsumer;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import app.callback.PromptLongClickHandler;
import app.prefs.SettingsPrefs;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import io.reactivex.Observable;

import com.basic.common.widget.scroll.LsRecyclerView;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import kotlin.jvm.internal.Intrinsics;

public final class LanguageSheetFragment extends BindingDialogFragment implements GeneratedComponentManager<Object> {
   public LanguageAdapter languageAdapter;
   public SettingsPrefs prefs;
   /**
    * Component context wrapper around the attach-time context, created on the first
    * injectIfNecessary call and reused afterwards.
    */
   public ViewComponentManager.FragmentContextWrapper componentManager;
   /**
    * Whether ContextChecks.isHiltContext accepted the base context when the wrapper was made; lets
    * getContext keep answering after the base context is gone.
    */
   public boolean contextReady;
   /**
    * Volatile so the double-checked creation in getComponent hands other threads a fully built
    * manager.
    */
   public volatile FragmentComponentManager generatedComponent;
   public final Object lock = new Object();
   /**
    * Set before inject runs, so the two onAttach overloads inject this fragment only once.
    */
   public boolean injected;

   public LanguageSheetFragment() {
      super(LanguageSheetInflater.INSTANCE);
      this.injected = false;
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog dialog = new BottomSheetDialog(this.requireContext(), this.getTheme());
      dialog.setOnShowListener(new LanguageSheetShowListener(this));
      return dialog;
   }

   @Override
   public final void setup() {
      LanguageAdapter adapter = this.languageAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
         throw null;
      }

      // AutoDispose ties the subscription to this fragment's lifecycle, so it is disposed at the
      // matching lifecycle end instead of outliving the sheet.
      ScopeProvider scopeProvider = AndroidLifecycleScopeProvider.from(this);
      Observable clickEvents = adapter.clickEvents;
      PromptLongClickHandler handler = new PromptLongClickHandler(3, this);
      FunctionConsumer onNext = new FunctionConsumer(5, handler);
      ((ObservableSubscribeProxy) clickEvents.as(AutoDispose.autoDisposable(scopeProvider))).subscribe(onNext);
   }

   @Override
   public final void setupListeners() {
      LsRecyclerView recyclerView = ((RecyclerSheetBinding)this.getBinding()).recyclerView;
      // The list length comes from the fixed Language values, so the RecyclerView's own size never
      // depends on adapter changes.
      recyclerView.setHasFixedSize(true);
      LanguageAdapter adapter = this.languageAdapter;
      if (adapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
         throw null;
      }

      recyclerView.setAdapter(adapter);
   }

   /**
    * Creates the wrapper only while none exists, so later calls keep the first context even if the
    * base context changes.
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
    * The outer null test keeps the common path lock-free; the second test under the lock stops two
    * racing threads from each building a manager.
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
      // Null only when there is no base context and none was ever recognized; otherwise the
      // wrapper, created on demand.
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
      // A wrapper left from an earlier attach must belong to this same activity; a null wrapper
      // means first attach and passes.
      if (componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      Preconditions.check(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectIfNecessary();
      if (!this.injected) {
         this.injected = true;
         ((FragmentInjector)(LanguageSheetInjector)this.getComponent()).inject(this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.injectIfNecessary();
      if (!this.injected) {
         this.injected = true;
         ((FragmentInjector)(LanguageSheetInjector)this.getComponent()).inject(this);
      }
   }
}
