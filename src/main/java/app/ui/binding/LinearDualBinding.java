/*
 * Pairs a constraint root with two linear views supplied by the caller. The two children share a
 * type, so which is first and which is second depends only on constructor argument order. getRoot
 * returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsLinearView;

import androidx.viewbinding.ViewBinding;

public final class LinearDualBinding implements ViewBinding {
    @NonNull
    public final LsConstraintView root;
    @NonNull
    public final LsLinearView firstLinearView;
    @NonNull
    public final LsLinearView secondLinearView;

    public LinearDualBinding(@NonNull final LsConstraintView root,
            @NonNull final LsLinearView firstLinearView,
            @NonNull final LsLinearView secondLinearView) {
        this.root = root;
        this.firstLinearView = firstLinearView;
        this.secondLinearView = secondLinearView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
