/*
 * Gathers the views of a crop-editing screen under one constraint root: a uCrop crop view, a
 * horizontal progress wheel, a recycler, three action views, two images, a text view, a card and
 * the containers around them. Views enter only through the constructor. inflate does no lookups of
 * its own; it hands the inflater to ActivityOcrBindingFactory.INFLATER and casts the result.
 * getRoot returns the outer root, not the inner constraintView field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsLinearView;
import com.basic.common.widget.LsRelativeView;
import com.basic.common.widget.LsTextView;
import com.basic.common.widget.LsView;
import com.basic.common.widget.scroll.LsRecyclerView;
import com.galnobex.openai.chatgpt.common.widget.LsActionView;
import com.yalantis.ucrop.view.UCropView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

import androidx.viewbinding.ViewBinding;

import app.ocr.ActivityOcrBindingFactory;

public final class CropEditorBinding implements ViewBinding {
    @NonNull
    public final LsConstraintView root;
    @NonNull
    public final LsConstraintView constraintView;
    @NonNull
    public final LsImageView imageView1;
    @NonNull
    public final LsActionView actionView1;
    @NonNull
    public final UCropView cropView;
    @NonNull
    public final LsLinearView linearView;
    @NonNull
    public final LsTextView textView;
    @NonNull
    public final LsActionView actionView2;
    @NonNull
    public final LsRecyclerView recyclerView;
    @NonNull
    public final LsRelativeView relativeView;
    @NonNull
    public final LsActionView actionView3;
    @NonNull
    public final LsCardView cardView;
    @NonNull
    public final LsImageView imageView2;
    @NonNull
    public final HorizontalProgressWheelView progressWheelView;
    @NonNull
    public final LsView view;

    /**
     * The parameter order is not the field order. textView comes before linearView, and
     * constraintView and relativeView come last. Pass views by this signature; swapping two
     * arguments of the same type, such as the three action views, still compiles but binds the
     * wrong view.
     */
    public CropEditorBinding(@NonNull final LsConstraintView root,
            @NonNull final LsImageView imageView1,
            @NonNull final LsActionView actionView1,
            @NonNull final UCropView cropView,
            @NonNull final LsTextView textView,
            @NonNull final LsLinearView linearView,
            @NonNull final LsActionView actionView2,
            @NonNull final LsRecyclerView recyclerView,
            @NonNull final LsActionView actionView3,
            @NonNull final HorizontalProgressWheelView progressWheelView,
            @NonNull final LsImageView imageView2,
            @NonNull final LsCardView cardView,
            @NonNull final LsView view,
            @NonNull final LsConstraintView constraintView,
            @NonNull final LsRelativeView relativeView) {
        this.root = root;
        this.linearView = linearView;
        this.imageView1 = imageView1;
        this.actionView1 = actionView1;
        this.cropView = cropView;
        this.textView = textView;
        this.actionView2 = actionView2;
        this.recyclerView = recyclerView;
        this.relativeView = relativeView;
        this.actionView3 = actionView3;
        this.cardView = cardView;
        this.imageView2 = imageView2;
        this.progressWheelView = progressWheelView;
        this.view = view;
        this.constraintView = constraintView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    /** Inflates activity_ocr (ActivityOcrBindingFactory), for the OCR screen's CropEditorBinding::inflate. */
    @NonNull
    public static CropEditorBinding inflate(@NonNull LayoutInflater inflater) {
        // INFLATER gets only the inflater, with no parent or attach flag. Its result must be a
        // CropEditorBinding, or the cast throws ClassCastException.
        return (CropEditorBinding) ActivityOcrBindingFactory.INFLATER.invoke(inflater);
    }
}
