/*
 * Wraps the fragment_search layout's views in final fields so the search screen reaches each one
 * without its own lookups. The only way in is the static inflate, which builds the view tree,
 * attaches it on request and finds every child by id once. getRoot then hands back the root that
 * inflate stored.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsEditText;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.scroll.LsRecyclerView;
import com.galnobex.openai.chatgpt.R;

/**
 * The search screen (fragment_search): a header with the close button and the query field, and the
 * grid of matching prompts.
 */
public final class FragmentSearchBinding implements ViewBinding {
    @NonNull
    public final LsConstraintView root;
    @NonNull
    public final LsConstraintView header;
    @NonNull
    public final LsEditText searchInput;
    @NonNull
    public final LsRecyclerView recyclerView;
    @NonNull
    public final LsImageView button;

    public FragmentSearchBinding(@NonNull final LsConstraintView root,
            @NonNull final LsConstraintView header,
            @NonNull final LsEditText searchInput,
            @NonNull final LsRecyclerView recyclerView,
            @NonNull final LsImageView button) {
        this.root = root;
        this.header = header;
        this.searchInput = searchInput;
        this.recyclerView = recyclerView;
        this.button = button;
    }

    @NonNull
    public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated with attach set to false; it is added to parent only when
        // attachToParent is true, so parent may be null only when that flag is false, since
        // otherwise addView is called on null.
        View view = inflater.inflate(R.layout.fragment_search, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The inflated root itself is the LsConstraintView root, and each child is found by its id
        // and cast to its widget class, so the layout must declare header, searchInput,
        // recyclerView and button with these types or the cast fails here.
        return new FragmentSearchBinding((LsConstraintView) view,
                (LsConstraintView) view.findViewById(R.id.header),
                (LsEditText) view.findViewById(R.id.searchInput),
                (LsRecyclerView) view.findViewById(R.id.recyclerView),
                (LsImageView) view.findViewById(R.id.button));
    }

    @Override
    @NonNull
    public View getRoot() {
        // The same view that inflate cast as the root; its lifetime follows whoever holds the
        // binding.
        return root;
    }
}
