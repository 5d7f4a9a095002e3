/*
 * Holds the four views of an inflated fragment_explore layout. inflate creates the tree,
 * optionally attaches it, looks up the header, banner and list by id, and hands them with the root
 * to the constructor. getRoot returns the root for the host to show.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.scroll.LsRecyclerView;
import com.galnobex.openai.chatgpt.R;

/**
 * The explore tab's views (fragment_explore): its header, the upgrade banner and the tools list.
 */
public final class ExploreBinding implements ViewBinding {
    @NonNull
    public final LsConstraintView root;
    @NonNull
    public final View viewHeader;
    @NonNull
    public final LsCardView viewBanner;
    @NonNull
    public final LsRecyclerView recyclerView;

    public ExploreBinding(@NonNull LsConstraintView root, @NonNull View viewHeader, @NonNull LsCardView viewBanner,
            @NonNull LsRecyclerView recyclerView) {
        this.root = root;
        this.viewHeader = viewHeader;
        this.viewBanner = viewBanner;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * parent only supplies layout params unless attachToParent is true. In that case addView is
     * called on it, so it must not be null.
     */
    @NonNull
    public static ExploreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_explore, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Fails with ClassCastException if the layout's root is not an LsConstraintView.
        return new ExploreBinding((LsConstraintView) root, root.findViewById(R.id.viewHeader),
                root.findViewById(R.id.viewBanner), root.findViewById(R.id.recyclerView));
    }
}
