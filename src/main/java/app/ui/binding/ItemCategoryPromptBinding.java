package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsLinearView;
import com.basic.common.widget.LsTextView;

/**
 * One category chip of the prompt tab (item_category_prompt): its text inside a card.
 */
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
