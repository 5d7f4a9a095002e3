/*
 * Holds a row's container and its four image views, passed in already found by whoever inflated
 * the row. There is no inflate here, and getRoot returns the container so the row works as a
 * ViewBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;

/** The line of four images of an images part. */
public final class ImageGroupBinding implements ViewBinding {
    public final LsConstraintView root;
    public final LsImageView imageView1;
    public final LsImageView imageView2;
    public final LsImageView imageView3;
    public final LsImageView imageView4;

    /**
     * References are stored as given, with no null or type check.
     */
    public ImageGroupBinding(LsConstraintView root, LsImageView imageView1, LsImageView imageView2,
            LsImageView imageView3, LsImageView imageView4) {
        this.root = root;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
