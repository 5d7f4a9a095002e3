/*
 * Pairs a constraint root with one recycler view. The constructor takes views already found, while
 * inflate delegates to PartAudiosBinding.INFLATER and casts the result.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.scroll.LsRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerLayoutBinding implements ViewBinding {
    @NonNull
    public final LsConstraintView root;
    @NonNull
    public final LsRecyclerView recyclerView;

    public RecyclerLayoutBinding(@NonNull final LsConstraintView root,
            @NonNull final LsRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    // Inflates the layout of the message part (PartAudiosBinding).
    public static RecyclerLayoutBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The arguments are forwarded as given. The cast fails with ClassCastException unless
        // INFLATER yields a RecyclerLayoutBinding.
        return (RecyclerLayoutBinding) app.chat.parts.PartAudiosBinding.INFLATER.invoke(inflater, parent, attachToParent);
    }
}
