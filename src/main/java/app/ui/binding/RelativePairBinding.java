package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsRelativeView;

import androidx.viewbinding.ViewBinding;

/**
 * Bundles a constraint root with two relative views from the caller. The children share a type, so
 * which one is first and which is second rests only on constructor argument order. getRoot returns
 * the root.
 */
public final class RelativePairBinding implements ViewBinding {
    @NonNull
    public final LsConstraintView root;
    @NonNull
    public final LsRelativeView firstRelativeView;
    @NonNull
    public final LsRelativeView secondRelativeView;

    public RelativePairBinding(@NonNull final LsConstraintView root,
            @NonNull final LsRelativeView firstRelativeView,
            @NonNull final LsRelativeView secondRelativeView) {
        this.root = root;
        this.firstRelativeView = firstRelativeView;
        this.secondRelativeView = secondRelativeView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
