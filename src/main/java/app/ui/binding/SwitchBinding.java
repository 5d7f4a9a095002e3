/*
 * Binds a MaterialSwitch inside a container whose class depends on type. bind finds the switch
 * inside an LsFrameView and builds the binding with type 2. getRoot casts the container back to
 * the class that type selects.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsFrameView;
import com.google.android.material.materialswitch.MaterialSwitch;

import androidx.viewbinding.ViewBinding;

public final class SwitchBinding implements ViewBinding {
    /**
     * 0 stands for ConstraintLayout, 1 for LsConstraintView, and any other value for LsFrameView.
     * A container of a class that does not fit makes getRoot throw ClassCastException.
     */
    public final int type;
    @NonNull
    public final ViewGroup containerView;
    @NonNull
    public final View contentView;

    public SwitchBinding(final int type, @NonNull final View contentView,
            @NonNull final ViewGroup containerView) {
        this.type = type;
        this.containerView = containerView;
        this.contentView = contentView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // the type selects which root layout class the container is
        switch (type) {
            case 0: {
                return (ConstraintLayout) containerView;
            }
            case 1: {
                return (LsConstraintView) containerView;
            }
            default: {
                return (LsFrameView) containerView;
            }
        }
    }

    @NonNull
    public static SwitchBinding bind(@NonNull final LsFrameView root) {
        final MaterialSwitch contentView = (MaterialSwitch) ViewBindings.findChildViewById(root, 2131362394);
        // If the switch is absent, the exception names its id through getResourceName.
        if (contentView == null) {
            final String missingId = root.getResources().getResourceName(2131362394);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Type 2 falls to the default case, so getRoot returns the same frame view passed to bind.
        return new SwitchBinding(2, contentView, root);
    }
}
