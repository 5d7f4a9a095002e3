package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.basic.common.widget.LsConstraintView;

import K0.a_2;

/**
 * Wraps a layout whose only referenced view is its root.
 */
public final class RootOnlyBinding implements a_2 {
    @NonNull
    public final LsConstraintView root;

    public RootOnlyBinding(@NonNull final LsConstraintView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View a() {
        // The root is the whole bound view.
        return root;
    }
}
