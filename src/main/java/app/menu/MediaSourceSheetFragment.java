/*
 * Two-option bottom sheet that turns taps on its two rows into Unit events on two PublishSubjects,
 * exposed to callers as camera and gallery click streams. setupListeners wires each row to an
 * OptionClickHandler; the Hilt plumbing matches the other sheets, except that attaching only
 * builds the component and injects nothing.
 */
package app.menu;

import dagger.hilt.internal.GeneratedComponentManager;
import app.ui.BindingDialogFragment;
import app.ui.binding.RelativePairBinding;
import app.util.ContextChecks;
import app.util.FragmentFactories;
import app.util.Preconditions;
import app.util.ViewUtils;

import io.reactivex.subjects.PublishSubject;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

public final class MediaSourceSheetFragment extends BindingDialogFragment implements GeneratedComponentManager<Object> {
   public ViewComponentManager.FragmentContextWrapper componentManager;
   public boolean contextReady;
   public volatile FragmentComponentManager generatedComponent;
   public final Object lock = new Object();
   public boolean injected = false;
   /**
    * Fed by OptionClickHandler with which 0, which setupListeners attaches to secondRelativeView.
    */
   public final PublishSubject onFirstClick = PublishSubject.create();
   /**
    * Fed by OptionClickHandler with any other which value, attached to firstRelativeView.
    */
   public final PublishSubject onSecondClick = PublishSubject.create();

   public MediaSourceSheetFragment() {
      super(MediaSourceSheetInflater.INSTANCE);
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * Nothing to prepare: this sheet has no adapter or subscriptions of its own.
    */
   @Override
   public final void setup() {
   }

   @Override
   public final void setupListeners() {
      // Handler 0 goes on the second row and handler 1 on the first, so a tap on
      // secondRelativeView emits on onFirstClick and a tap on firstRelativeView emits on
      // onSecondClick.
      ViewUtils.setClickListener(((RelativePairBinding)this.getBinding()).secondRelativeView, new OptionClickHandler(this, 0), 1);
      ViewUtils.setClickListener(((RelativePairBinding)this.getBinding()).firstRelativeView, new OptionClickHandler(this, 1), 1);
   }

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

   public final Object getComponent() {
      // Builds the component manager at most once, using the same double-checked lock as the other
      // sheets.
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
      // Null only while there is no base context and none was ever recognized as a Hilt context.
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
      if (componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity) {
         sameActivity = true;
      } else {
         sameActivity = false;
      }

      // Fails if this fragment is re-attached to a different activity than the one its wrapper was
      // built on.
      Preconditions.check(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.injectIfNecessary();
      // The cast checks the component type and forces its creation; getClass has no side effect,
      // so no fields are injected.
      if (!this.injected) {
         this.injected = true;
         ((MediaSourceSheetComponent)this.getComponent()).getClass();
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      this.injectIfNecessary();
      if (!this.injected) {
         this.injected = true;
         ((MediaSourceSheetComponent)this.getComponent()).getClass();
      }
   }

   // The two rows' taps under the names the chat screen subscribes to: its cameraClicks start the
   // gallery picker (case 23) and its galleryClicks the camera (case 24), so the camera row stays
   // onFirstClick as in the explore tab.
   public final PublishSubject getCameraClicks() {
      // Traced through setupListeners: camera clicks are taps on firstRelativeView.
      return onSecondClick;
   }

   /**
    * Gallery clicks are taps on secondRelativeView, which emit on onFirstClick.
    */
   public final PublishSubject getGalleryClicks() {
      return onFirstClick;
   }
}
