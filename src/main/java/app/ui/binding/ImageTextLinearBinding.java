package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsLinearView;
import com.basic.common.widget.LsTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a linear root with an image and a text view.
 */
public final class ImageTextLinearBinding implements ViewBinding {
    @NonNull
    public final LsLinearView root;
    @NonNull
    public final LsImageView imageView;
    @NonNull
    public final LsTextView textView;
    /** The image view under the name LsActionView reads it by (its icon). */
    @NonNull
    public final LsImageView imageViewIcon;
    /** The text view under the name LsActionView reads it by (its label). */
    @NonNull
    public final LsTextView textViewDisplay;

    /**
     * Parameter order is root, image, text; the image and text fields are only set through this
     * constructor.
     */
    public ImageTextLinearBinding(@NonNull final LsLinearView root,
            @NonNull final LsImageView imageView,
            @NonNull final LsTextView textView) {
        this.root = root;
        this.imageView = imageView;
        this.textView = textView;
        this.imageViewIcon = imageView;
        this.textViewDisplay = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
