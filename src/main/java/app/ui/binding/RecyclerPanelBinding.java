/*
 * Keeps a constraint root and a recycler view inside it. Views come either from the caller through
 * the constructor or from inflate, which relies on PartFilesBinding.INFLATER.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.scroll.LsRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class RecyclerPanelBinding implements ViewBinding {
    @NonNull
    public final LsConstraintView root;
    @NonNull
    public final LsRecyclerView recyclerView;

    public RecyclerPanelBinding(@NonNull final LsConstraintView root,
            @NonNull final LsRecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    // Inflates the layout of the message part (PartFilesBinding).
    public static RecyclerPanelBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The inflater, parent and attach flag go straight to INFLATER. The result must be a
        // RecyclerPanelBinding, or the cast throws ClassCastException.
        return (RecyclerPanelBinding) app.chat.parts.PartFilesBinding.INFLATER.invoke(inflater, parent, attachToParent);
    }
}
