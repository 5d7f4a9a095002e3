/*
 * Binds the history tab's root and four children and fails fast if the layout lacks any of them.
 * inflate creates the tree, optionally attaches it, then fetches each child through require, which
 * throws on a missing id, so a binding from inflate never holds a null child. getRoot is narrowed
 * to LsConstraintView so callers need no cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsTextView;
import com.basic.common.widget.scroll.LsRecyclerView;
import com.galnobex.openai.chatgpt.R;

/**
 * Binding of the history tab's layout (fragment_history).
 */
public final class HistoryBinding implements ViewBinding {
    public final LsConstraintView root;
    /** Spacer under the status bar; its top margin is the status bar's height. */
    public final View statusBarView;
    /** The upgrade banner, shown to unpaid users. */
    public final LsCardView bannerView;
    /** The conversations. */
    public final LsRecyclerView recyclerView;
    /** Shown while there is no conversation. */
    public final LsTextView emptyView;

    public HistoryBinding(LsConstraintView root, View statusBarView, LsCardView bannerView,
            LsRecyclerView recyclerView, LsTextView emptyView) {
        this.root = root;
        this.statusBarView = statusBarView;
        this.bannerView = bannerView;
        this.recyclerView = recyclerView;
        this.emptyView = emptyView;
    }

    @Override
    public LsConstraintView getRoot() {
        return root;
    }

    /**
     * When attachToParent is true, addView is called on parent, so parent must then be non-null.
     * When it is false, the view only takes its layout params from parent.
     */
    public static HistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new HistoryBinding((LsConstraintView) root,
                require(root, R.id.statusBarView),
                (LsCardView) require(root, R.id.bannerView),
                (LsRecyclerView) require(root, R.id.recyclerView),
                (LsTextView) require(root, R.id.emptyView));
    }

    /**
     * Looks the id up below root with ViewBindings.findChildViewById. On a miss it throws
     * NullPointerException naming the id by its full resource name, of the form
     * package:id/emptyView, which points at the layout that lacks it.
     */
    private static View require(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }
}
