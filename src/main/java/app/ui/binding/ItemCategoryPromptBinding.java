package app.ui.binding;

import androidx.annotation.NonNull;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsLinearView;
import com.basic.common.widget.LsTextView;

/**
 * One category chip of the prompt tab (item_category_prompt): a LinearTextCardBinding.
 */
public final class ItemCategoryPromptBinding extends LinearTextCardBinding {
    public ItemCategoryPromptBinding(@NonNull final LsLinearView root,
            @NonNull final LsTextView textView,
            @NonNull final LsCardView cardView) {
        super(root, textView, cardView);
    }
}
