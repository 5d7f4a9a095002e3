package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.t_2;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment that inflates its view through a binding inflater. getBinding throws until y has stored
 * the binding.
 */
public abstract class BindingFragment extends t_2 {
    public final Function3 bindingInflater;
    public ViewBinding binding;

    public BindingFragment(Function3 bindingInflater) {
        super();
        Intrinsics.checkNotNullParameter(bindingInflater, "bindingInflater");
        this.bindingInflater = bindingInflater;
    }

    public final ViewBinding getBinding() {
        ViewBinding itemBinding = this.binding;
        if (itemBinding != null) {
            return itemBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final View y(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Boolean bool = Boolean.FALSE;
        // false keeps the inflated root detached from the container.
        ViewBinding itemBinding = (ViewBinding) this.bindingInflater.invoke(inflater, container, bool);
        Intrinsics.checkNotNullParameter(itemBinding, "<set-?>");
        this.binding = itemBinding;
        return getBinding().getRoot();
    }

    @Override
    public void D() {
        setup();
        L = true;
    }

    @Override
    public final void H(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        setupListeners();
    }

    public abstract void setup();

    public abstract void setupListeners();
}
