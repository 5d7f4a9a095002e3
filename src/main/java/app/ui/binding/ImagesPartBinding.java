/*
 * Ties the four line bindings of an images part to the part's root, so the code that shows a part
 * can reach every line's views through one object. Each nested binding is stored as given, and
 * inflation is delegated to PartImagesBinding.INFLATER.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.chat.parts.PartImagesBinding;

import com.basic.common.widget.LsConstraintView;

/**
 * Binding of a message part of images (item_part_images, made by PartImagesBinding): the lines for
 * one, two, three and four images.
 */
public final class ImagesPartBinding implements ViewBinding {
    public final LsConstraintView root;
    public final SwitchBinding single;
    public final ImagePairBinding project;
    public final ImageTrioBinding triple;
    public final ImageGroupBinding quad;

    public ImagesPartBinding(LsConstraintView root, SwitchBinding single, ImagePairBinding project,
            ImageTrioBinding triple, ImageGroupBinding quad) {
        this.root = root;
        this.single = single;
        this.project = project;
        this.triple = triple;
        this.quad = quad;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The flag is autoboxed for the call and the result is cast, so the delegate must return an
     * ImagesPartBinding.
     */
    public static ImagesPartBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return (ImagesPartBinding) PartImagesBinding.INFLATER.invoke(inflater, parent, attachToParent);
    }
}
