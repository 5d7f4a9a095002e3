/*
 * Holds a prompt card's root and six children, passed in by the code that inflated the card, plus
 * two further names for two of those children. There is no inflate here, and getRoot returns the
 * constraint root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsTextView;

/**
 * One prompt card (item_prompt). The adapter names the title text_view and the subtitle
 * detail_label.
 */
public final class ItemPromptBinding implements ViewBinding {
    @NonNull
    public final LsConstraintView root;
    @NonNull
    public final LsTextView categoryLabel;
    @NonNull
    public final LsTextView detailLabel;
    @NonNull
    public final LsTextView textView;
    @NonNull
    public final LsImageView favouriteButton;
    @NonNull
    public final LsImageView icon;
    @NonNull
    public final LsCardView cardView;

    /**
     * title is the same object as textView, and subtitle is the same as detailLabel, so text set
     * through either name shows on one view.
     */
    public final LsTextView title;
    public final LsTextView subtitle;

    /**
     * Three LsTextView and two LsImageView parameters sit next to one another, so a swapped
     * argument compiles unnoticed.
     */
    public ItemPromptBinding(@NonNull final LsConstraintView root,
            @NonNull final LsTextView categoryLabel,
            @NonNull final LsTextView detailLabel,
            @NonNull final LsTextView textView,
            @NonNull final LsImageView favouriteButton,
            @NonNull final LsImageView icon,
            @NonNull final LsCardView cardView) {
        this.root = root;
        this.categoryLabel = categoryLabel;
        this.detailLabel = detailLabel;
        this.textView = textView;
        this.favouriteButton = favouriteButton;
        this.icon = icon;
        this.cardView = cardView;
        this.title = textView;
        this.subtitle = detailLabel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
