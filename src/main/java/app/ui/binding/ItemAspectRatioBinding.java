/*
 * Wraps one inflated item_aspect_ratio view. Its root is itself the label, so the binding has no
 * children to look up.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.galnobex.openai.chatgpt.R;

/**
 * Binds one aspect ratio of the crop and OCR screens (item_aspect_ratio): its label.
 */
public final class ItemAspectRatioBinding implements ViewBinding {
    @NonNull
    public final TextView root;

    public ItemAspectRatioBinding(@NonNull TextView root) {
        this.root = root;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * The layout's root must be a TextView or the cast throws. When attachToParent is true, parent
     * must be non-null because it receives the view through addView.
     */
    @NonNull
    public static ItemAspectRatioBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_aspect_ratio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ItemAspectRatioBinding((TextView) root);
    }
}
