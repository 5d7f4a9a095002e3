package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.scroll.LsRecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Wraps a constraint root and its recycler view, both handed over by the caller, with no lookups
 * or inflate method. getRoot returns the root, and recyclerView gives direct access to the list.
 */
public final class RecyclerSheetBinding implements ViewBinding {
    @NonNull
    public final LsConstraintView root;
    @NonNull
    public final LsRecyclerView recyclerView;
    public RecyclerSheetBinding(@NonNull final LsConstraintView root,
            @NonNull final LsRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
