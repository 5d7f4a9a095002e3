/*
 * Holds a constraint root and two image views from the caller, and exposes the images a second
 * time under ivImage and btnClick. getRoot returns the root; there is no inflate method.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;

import androidx.viewbinding.ViewBinding;

public final class ImagePairConstraintBinding implements ViewBinding {
    @NonNull
    public final LsConstraintView root;
    @NonNull
    public final LsImageView imageView1;
    @NonNull
    public final LsImageView imageView2;

    /** The two views under the names the attachment list uses: the image and its remove button. */
    public final LsImageView ivImage;
    public final LsImageView btnClick;

    public ImagePairConstraintBinding(@NonNull final LsConstraintView root,
            @NonNull final LsImageView imageView1,
            @NonNull final LsImageView imageView2) {
        this.root = root;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        // These aliases carry no @NonNull mark, but they are assigned the same objects as
        // imageView1 and imageView2, so both names reach the same views.
        this.ivImage = imageView1;
        this.btnClick = imageView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
