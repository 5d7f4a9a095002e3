/*
 * Holds typed references to every view of the crop screen, built by one inflate call that looks
 * each id up and fails on the first one missing. The fields are assigned only in the constructor,
 * so a binding never changes its views after it is made; getRoot hands back the constraint view at
 * the head of the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsFrameView;
import com.basic.common.widget.LsLinearView;
import com.basic.common.widget.LsRelativeView;
import com.basic.common.widget.LsTextView;
import com.galnobex.openai.chatgpt.R;
import com.galnobex.openai.chatgpt.common.widget.RotateWheelView;
import com.yalantis.ucrop.view.UCropView;

/**
 * Binds the crop screen (activity_crop): the top bar with close and done, the crop view in its
 * container, the angle label, the rotate wheel and buttons, and the aspect-ratio list.
 */
public final class ActivityCropBinding implements ViewBinding {
    @NonNull
    public final LsConstraintView root;
    @NonNull
    public final LsRelativeView toolbar;
    @NonNull
    public final LsTextView close;
    @NonNull
    public final LsTextView done;
    @NonNull
    public final LsFrameView cropContainer;
    @NonNull
    public final UCropView ucropView;
    @NonNull
    public final LsLinearView controls;
    @NonNull
    public final LsTextView angleText;
    @NonNull
    public final RotateWheelView rotateWheel;
    @NonNull
    public final LsTextView rotateLeft;
    @NonNull
    public final LsTextView rotate;
    @NonNull
    public final LsTextView reset;
    @NonNull
    public final LsTextView rotateRight;
    @NonNull
    public final RecyclerView recyclerAspectRatio;

    /**
     * Arguments come in field order; inflate fills them from its id table in that same order.
     */
    public ActivityCropBinding(@NonNull LsConstraintView root, @NonNull LsRelativeView toolbar,
            @NonNull LsTextView close, @NonNull LsTextView done, @NonNull LsFrameView cropContainer,
            @NonNull UCropView ucropView, @NonNull LsLinearView controls, @NonNull LsTextView angleText,
            @NonNull RotateWheelView rotateWheel, @NonNull LsTextView rotateLeft, @NonNull LsTextView rotate,
            @NonNull LsTextView reset, @NonNull LsTextView rotateRight, @NonNull RecyclerView recyclerAspectRatio) {
        this.root = root;
        this.toolbar = toolbar;
        this.close = close;
        this.done = done;
        this.cropContainer = cropContainer;
        this.ucropView = ucropView;
        this.controls = controls;
        this.angleText = angleText;
        this.rotateWheel = rotateWheel;
        this.rotateLeft = rotateLeft;
        this.rotate = rotate;
        this.reset = reset;
        this.rotateRight = rotateRight;
        this.recyclerAspectRatio = recyclerAspectRatio;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Inflates activity_crop without a parent; a missing view fails with its id's name. */
    @NonNull
    public static ActivityCropBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root gets no parent-dependent layout params; the cast at the end
        // throws ClassCastException if the layout's root is not an LsConstraintView.
        View root = inflater.inflate(R.layout.activity_crop, null, false);
        // This table's order is the index order of the constructor call below, e.g. R.id.ucropView
        // is fifth, so views[4] becomes ucropView; reordering one without the other casts the
        // wrong view.
        int[] ids = {R.id.toolbar, R.id.close, R.id.done, R.id.cropContainer, R.id.ucropView, R.id.controls,
                R.id.angleText, R.id.rotateWheel, R.id.rotateLeft, R.id.rotate, R.id.reset, R.id.rotateRight,
                R.id.recyclerAspectRatio};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            // findChildViewById searches root's descendants, not root itself.
            views[i] = ViewBindings.findChildViewById(root, ids[i]);
            if (views[i] == null) {
                // The loop stops at the first missing id, and the message ends with its resource
                // name, e.g. id/rotateWheel, so the failing view is named.
                throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // Each cast matches the widget type of that slot; a layout view of another class throws
        // ClassCastException here.
        return new ActivityCropBinding((LsConstraintView) root, (LsRelativeView) views[0], (LsTextView) views[1],
                (LsTextView) views[2], (LsFrameView) views[3], (UCropView) views[4], (LsLinearView) views[5],
                (LsTextView) views[6], (RotateWheelView) views[7], (LsTextView) views[8], (LsTextView) views[9],
                (LsTextView) views[10], (LsTextView) views[11], (RecyclerView) views[12]);
    }
}
