/*
 * Base class for bottom-sheet dialogs whose content comes from the given three-argument inflater.
 * onCreateView creates and stores the binding, onViewCreated then calls setupListeners, and setup
 * runs on every resume before the superclass's onResume. Subclasses implement those two hooks and
 * must not call getBinding before onCreateView.
 */
package app.ui;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class BindingDialogFragment extends BottomSheetDialogFragment {
    public final Function3 bindingInflater;
    public ViewBinding binding;

    public BindingDialogFragment(Function3 bindingInflater) {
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
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Style 0 is DialogFragment's normal style. The theme resource is the same for every
        // dialog built on this class.
        setStyle(0, 2132017433);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Boolean bool = Boolean.FALSE;
        // The inflater receives the container but false for attaching, so the view gets the
        // parent's layout params without being added to it. The fragment attaches the returned
        // root itself.
        ViewBinding itemBinding = (ViewBinding) this.bindingInflater.invoke(inflater, container, bool);
        Intrinsics.checkNotNullParameter(itemBinding, "<set-?>");
        this.binding = itemBinding;
        return getBinding().getRoot();
    }

    @Override
    public final void onResume() {
        // Because setup runs before super.onResume, it runs again each time the sheet returns to
        // the foreground, not only once.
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
}
