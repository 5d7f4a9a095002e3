package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsTextView;

/**
 * Binding of a file picked for the next message (item_attachment_file, made by AttachmentFileBinder):
 * its remove button, name, kind icon and size.
 */
public final class ItemAttachmentFileBinding implements ViewBinding {
    public final LsConstraintView root;
    public final LsImageView ivFileState;
    public final LsTextView tvDisplayName;
    /**
     * An image view used as the kind icon; set it with an image, not text.
     */
    public final LsImageView tvExt;
    public final LsTextView tvSize;

    /**
     * The caller finds the views; none is checked for null here.
     */
    public ItemAttachmentFileBinding(LsConstraintView root, LsImageView ivFileState, LsTextView tvDisplayName,
            LsImageView tvExt, LsTextView tvSize) {
        this.root = root;
        this.ivFileState = ivFileState;
        this.tvDisplayName = tvDisplayName;
        this.tvExt = tvExt;
        this.tvSize = tvSize;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
