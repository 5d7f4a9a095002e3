/*
 * Holds a row's container and its three image views as passed in by the code that built the row.
 * It has no inflate of its own, so it only stores them and returns the container from getRoot.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;

/** The line of three images of an images part. */
public final class ImageTrioBinding implements ViewBinding {
    public final LsConstraintView root;
    public final LsImageView imageView1;
    public final LsImageView imageView2;
    public final LsImageView imageView3;

    public ImageTrioBinding(LsConstraintView root, LsImageView imageView1, LsImageView imageView2, LsImageView imageView3) {
        this.root = root;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
