/*
 * Fragment base with the same flow as the dialog variant, but typed. onCreateView stores the
 * inflated binding as B, onViewCreated calls setupListeners, and every onResume calls setup first.
 * Here onResume is left open to overriding, and the three extra hooks are empty defaults.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class BindingFragment<B extends ViewBinding> extends Fragment {
    public final Function3 bindingInflater;
    /**
     * Null until onCreateView runs. getBinding throws UninitializedPropertyAccessException when it
     * is read earlier.
     */
    public B binding;

    public BindingFragment(Function3 bindingInflater) {
        super();
        Intrinsics.checkNotNullParameter(bindingInflater, "bindingInflater");
        this.bindingInflater = bindingInflater;
    }

    public final B getBinding() {
        ViewBinding itemBinding = this.binding;
        if (itemBinding != null) {
            return (B) itemBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Boolean bool = Boolean.FALSE;
        // Inflated with false for attaching, because the fragment adds the returned root to the
        // container itself.
        ViewBinding itemBinding = (ViewBinding) this.bindingInflater.invoke(inflater, container, bool);
        Intrinsics.checkNotNullParameter(itemBinding, "<set-?>");
        // The cast to B is unchecked, so an inflater that produces another binding type fails only
        // where the value is later used as B.
        this.binding = (B) itemBinding;
        return getBinding().getRoot();
    }

    @Override
    public void onResume() {
        setup();
        super.onResume();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        setupListeners();
    }

    public abstract void setup();

    public abstract void setupListeners();

    // The hooks under the names the Kotlin screens override, which their setup (subscriptions) and
    // setupListeners (view set-up) run.
    public void observeData() {
    }

    public void initObservable() {
    }

    public void initView() {
    }
}
