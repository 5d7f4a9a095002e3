/*
 * Stores a constraint root and one frame view from the caller, with no lookups of its own. getRoot
 * returns the constraint root, while frameView gives direct access to the child frame.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsFrameView;

import androidx.viewbinding.ViewBinding;

public final class FrameSimpleBinding implements ViewBinding {
    @NonNull
    public final LsConstraintView root;
    @NonNull
    public final LsFrameView frameView;
    public FrameSimpleBinding(@NonNull final LsConstraintView root,
            @NonNull final LsFrameView frameView) {
        this.root = root;
        this.frameView = frameView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
