/*
 * Shows a compose-menu dialog sheet with three option rows that are dimmed and made unclickable
 * according to three flags, plus a voice-language row that reflects a stored preference. The
 * constructor hands MenuItemInflater to the base class. setupListeners reads the binding, the
 * flags and prefs, then attaches five MenuActionClickHandler instances, each given this fragment
 * and an index. The Hilt plumbing wraps the inflater and context with the fragment component,
 * builds one component manager lazily, and on first attach takes AppPrefs from the singleton
 * component, so prefs must be set before setupListeners runs.
 */
package app.menu;

import com.galnobex.openai.chatgpt.R;
import app.di.FragmentComponentImpl;
import app.util.ViewUtils;

import app.ui.binding.SheetMenuComposeBinding;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import app.ui.BindingDialogFragment;
import app.prefs.AppPrefs;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;

public final class ChatOptionsFragment extends BindingDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Enable flags for the three option rows. They default to false, so if nothing sets them
     * before setupListeners runs, all three rows are drawn at alpha 0.5 and marked not clickable.
     */
    public boolean firstOptionEnabled;
    public boolean secondOptionEnabled;
    public boolean thirdOptionEnabled;
    /**
     * Set once in onAttach from the singleton component; setupListeners throws an
     * uninitialized-property exception if it is still null.
     */
    public AppPrefs prefs;
    /**
     * Wrapper built once by ensureComponentContext around the first attach context; getContext
     * returns it from then on.
     */
    public ContextWrapper componentContext;
    /**
     * Records whether the Hilt getContext fix is disabled. When true, getContext keeps returning
     * the cached wrapper even after the base context is gone.
     */
    public boolean hasHiltContext;
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully
     * published by another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps the AppPrefs lookup to a single run, so the two onAttach overloads cannot both inject.
     */
    public boolean injected = false;
    /**
     * A PublishSubject does not replay, so a subscriber receives only the items pushed after it
     * subscribes.
     */
    public final PublishSubject pendingActions = PublishSubject.create();

    public ChatOptionsFragment() {
        super(MenuItemInflater.INSTANCE);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The clone carries the component wrapper, so views this fragment inflates see the
        // fragment's Hilt context instead of the plain one.
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void setup() {
    }

    @Override
    public final void setupListeners() {
        SheetMenuComposeBinding binding;
        float alphaValue;
        SheetMenuComposeBinding binding2;
        SheetMenuComposeBinding binding3;
        SheetMenuComposeBinding binding4;
        AppPrefs prefs2;
        Object voiceLanguageValue;
        String stringValue;
        SheetMenuComposeBinding binding5;
        binding = (SheetMenuComposeBinding) getBinding();
        // An enabled row keeps full opacity and a disabled row drops to half. For example,
        // firstOptionEnabled false gives viewFirstOption an alpha of 0.5.
        float alphaValue2 = (float) 1;
        if (!this.firstOptionEnabled) {
            alphaValue2 = 0.5f;
        }
        binding.viewFirstOption.setAlpha(alphaValue2);
        binding2 = (SheetMenuComposeBinding) getBinding();
        alphaValue = (float) 1;
        if (!this.secondOptionEnabled) {
            alphaValue = 0.5f;
        }
        binding2.viewSecondOption.setAlpha(alphaValue);
        binding3 = (SheetMenuComposeBinding) getBinding();
        alphaValue = (float) 1;
        if (!this.thirdOptionEnabled) {
            alphaValue = 0.5f;
        }
        binding3.viewThirdOption.setAlpha(alphaValue);
        binding4 = (SheetMenuComposeBinding) getBinding();
        prefs2 = this.prefs;
        // This is a Kotlin lateinit check: prefs stays null until onAttach injects it, and
        // reaching this point earlier throws.
        if (prefs2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        // The stored flag picks the icon here and the label below. True shows the on icon with the
        // disable text; false shows the off icon with the enable text.
        voiceLanguageValue = prefs2.voiceLanguageEnabled.get();
        // Throws if the preference yields null, because the value is unboxed as a Boolean right
        // after.
        Intrinsics.checkNotNullExpressionValue(voiceLanguageValue, "get(...)");
        binding4.imageVoiceLanguage.setImageResource(((Boolean) voiceLanguageValue).booleanValue() ? R.mipmap.ic_google_dark_on : R.mipmap.ic_google_dark_off);
        binding5 = (SheetMenuComposeBinding) getBinding();
        prefs2 = this.prefs;
        if (prefs2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prefs");
            throw null;
        }
        voiceLanguageValue = prefs2.voiceLanguageEnabled.get();
        Intrinsics.checkNotNullExpressionValue(voiceLanguageValue, "get(...)");
        stringValue = getString(((Boolean) voiceLanguageValue).booleanValue() ? R.string.text_voice_language_setup_disable : R.string.text_voice_language_setup_enable);
        binding5.textVoiceLanguage.setText(stringValue);
        // Indices 0 to 4 tell the handler which view was clicked: 0 and 1 are the two action
        // views, and 2 to 4 are the three option rows in order.
        View view = ((SheetMenuComposeBinding) getBinding()).viewPrimaryAction;
        ViewUtils.setOnClick(view, new MenuActionClickHandler(this, 0), 1);
        ViewUtils.setOnClick(((SheetMenuComposeBinding) getBinding()).viewSecondaryAction, new MenuActionClickHandler(this, 1), 1);
        View view2 = ((SheetMenuComposeBinding) getBinding()).viewFirstOption;
        ViewUtils.setOnClick(view2, new MenuActionClickHandler(this, 2), 1);
        // Clickability follows the enable flag, so a disabled row still has its handler attached
        // but is marked not clickable.
        view2.setClickable(this.firstOptionEnabled);
        View view3 = ((SheetMenuComposeBinding) getBinding()).viewSecondOption;
        ViewUtils.setOnClick(view3, new MenuActionClickHandler(this, 3), 1);
        view3.setClickable(this.secondOptionEnabled);
        View view4 = ((SheetMenuComposeBinding) getBinding()).viewThirdOption;
        ViewUtils.setOnClick(view4, new MenuActionClickHandler(this, 4), 1);
        view4.setClickable(this.thirdOptionEnabled);
    }

    /**
     * Builds the wrapper only on the first call. Later calls keep it, which binds this fragment to
     * the context it first attached to.
     */
    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the manager exists, and the
     * check inside the lock stops two threads from each creating a manager.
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

    /**
     * Wraps the base factory so that view models obtained through this fragment can be supplied by
     * Hilt.
     */
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Returns null while detached unless the fix flag was recorded as disabled. Otherwise it
     * returns the component wrapper, creating it on first use.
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
        // A repeat attach is accepted only if the cached wrapper belongs to the same activity. A
        // fragment kept across a new activity fails here with an IllegalStateException.
        ContextWrapper contextWrapper = this.componentContext;
        boolean attachedToSameActivity = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == context;
        Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            // Pulls AppPrefs from the singleton component's provider, reached through the fragment
            // component.
            this.prefs = (AppPrefs) ((FragmentComponentImpl) ((ChatOptionsFragmentEntryPoint) generatedComponent())).singletonComponent.appPrefsProvider.get();
        }
    }

    @Override
    public final void onAttach(Context activity) {
        super.onAttach(activity);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            this.prefs = (AppPrefs) ((FragmentComponentImpl) ((ChatOptionsFragmentEntryPoint) generatedComponent())).singletonComponent.appPrefsProvider.get();
        }
    }


    /** The option the user picked (a ChatMenuAction). */
    public final PublishSubject getOptionClicks() {
        return pendingActions;
    }
}
