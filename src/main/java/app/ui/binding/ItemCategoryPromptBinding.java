/*
 * Holds a prompt category row's linear root, its text view and its card, passed in already found
 * by whoever inflated it. There is no inflate here: the class only stores the three views and
 * returns the root from getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsLinearView;
import com.basic.common.widget.LsTextView;

import androidx.viewbinding.ViewBinding;

public final class ItemCategoryPromptBinding implements ViewBinding {
    @NonNull
    public final LsLinearView root;
    @NonNull
    public final LsTextView textView;
    @NonNull
    public final LsCardView cardView;

    public ItemCategoryPromptBinding(@NonNull final LsLinearView root,
            @NonNull final LsTextView textView,
            @NonNull final LsCardView cardView) {
        this.root = root;
        this.textView = textView;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
