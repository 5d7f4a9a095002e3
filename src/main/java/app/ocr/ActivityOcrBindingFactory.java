/*
 * Inflates the OCR screen layout, finds every required child view by id and wraps them in a
 * CropEditorBinding. The lookups run in a fixed chain: each one must return a non-null view before
 * the next is tried. The id variable always names the view being searched for, so when the chain
 * stops early, the thrown NullPointerException reports the resource name of the first missing
 * view. Two views, mLayoutWatchIsEnable and namePicker, are only checked for presence and are not
 * passed to the binding. A single shared instance, INFLATER, serves as a one-argument function
 * from LayoutInflater to binding.
 */
package app.ocr;

import app.ui.binding.CropEditorBinding;
import app.util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsLinearView;
import com.basic.common.widget.LsRelativeView;
import com.basic.common.widget.LsTextView;
import com.basic.common.widget.LsView;
import com.basic.common.widget.scroll.LsRecyclerView;
import com.galnobex.openai.chatgpt.R;
import com.galnobex.openai.chatgpt.common.widget.LsActionView;
import com.yalantis.ucrop.view.UCropView;
import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ActivityOcrBindingFactory extends FunctionReferenceImpl implements Function1 {
    /**
     * Arity 1 matches the one LayoutInflater argument. The owner, name and signature strings only
     * describe the reference, while invoke below does the inflation itself.
     */
    public static final ActivityOcrBindingFactory INFLATER = new ActivityOcrBindingFactory(1, CropEditorBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lcom/galnobex/openai/chatgpt/databinding/ActivityOcrBinding;", 0);

    /**
     * The argument must be a LayoutInflater, or the cast throws ClassCastException. The result is
     * a CropEditorBinding, or the call throws.
     */
    @Override
    public final Object invoke(Object obj) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        // Inflating with a null parent and attachToRoot false returns the layout's root
        // unattached, so the caller decides where it goes.
        View inflate = layoutInflater.inflate(R.layout.activity_ocr, null, false);
        // The id is set before each lookup. For example, if mActionWatch is absent, the chain
        // stops there with id equal to R.id.mActionWatch, and that name appears in the exception.
        int id = R.id.actionCopy;
        // A null result from ViewFinder counts as a missing view and ends the chain. A view of the
        // wrong class would instead fail the cast with ClassCastException.
        LsImageView lsImageView = (LsImageView) ViewFinder.findChildViewById(inflate, R.id.actionCopy);
        if (lsImageView != null) {
            id = R.id.actionNext;
            LsActionView lsActionView = (LsActionView) ViewFinder.findChildViewById(inflate, R.id.actionNext);
            if (lsActionView != null) {
                id = R.id.cropView;
                UCropView uCropView = (UCropView) ViewFinder.findChildViewById(inflate, R.id.cropView);
                if (uCropView != null) {
                    id = R.id.editImage;
                    LsTextView lsTextView = (LsTextView) ViewFinder.findChildViewById(inflate, R.id.editImage);
                    if (lsTextView != null) {
                        id = R.id.layoutEditImage;
                        LsLinearView lsLinearView = (LsLinearView) ViewFinder.findChildViewById(inflate, R.id.layoutEditImage);
                        if (lsLinearView != null) {
                            id = R.id.mActionApply;
                            LsActionView lsActionView2 = (LsActionView) ViewFinder.findChildViewById(inflate, R.id.mActionApply);
                            if (lsActionView2 != null) {
                                id = R.id.mActionSuggestions;
                                LsRecyclerView lsRecyclerView = (LsRecyclerView) ViewFinder.findChildViewById(inflate, R.id.mActionSuggestions);
                                if (lsRecyclerView != null) {
                                    id = R.id.mActionWatch;
                                    LsActionView lsActionView3 = (LsActionView) ViewFinder.findChildViewById(inflate, R.id.mActionWatch);
                                    if (lsActionView3 != null) {
                                        id = R.id.mHorizontalProgressWheel;
                                        HorizontalProgressWheelView horizontalProgressWheelView = (HorizontalProgressWheelView) ViewFinder.findChildViewById(inflate, R.id.mHorizontalProgressWheel);
                                        if (horizontalProgressWheelView != null) {
                                            id = R.id.mIconDelete;
                                            LsImageView lsImageView2 = (LsImageView) ViewFinder.findChildViewById(inflate, R.id.mIconDelete);
                                            if (lsImageView2 != null) {
                                                id = R.id.mLayoutClip;
                                                LsCardView lsCardView = (LsCardView) ViewFinder.findChildViewById(inflate, R.id.mLayoutClip);
                                                if (lsCardView != null) {
                                                    id = R.id.mLayoutTouchHandler;
                                                    LsView lsView = (LsView) ViewFinder.findChildViewById(inflate, R.id.mLayoutTouchHandler);
                                                    if (lsView != null) {
                                                        id = R.id.mLayoutWatchIsEnable;
                                                        // Checked for presence only; the view is not kept.
                                                        if (((LsRelativeView) ViewFinder.findChildViewById(inflate, R.id.mLayoutWatchIsEnable)) != null) {
                                                            id = R.id.mLayoutWatchIsRecording;
                                                            LsConstraintView lsConstraintView = (LsConstraintView) ViewFinder.findChildViewById(inflate, R.id.mLayoutWatchIsRecording);
                                                            if (lsConstraintView != null) {
                                                                id = R.id.mLayoutWatchIsSuggestions;
                                                                LsRelativeView lsRelativeView2 = (LsRelativeView) ViewFinder.findChildViewById(inflate, R.id.mLayoutWatchIsSuggestions);
                                                                if (lsRelativeView2 != null) {
                                                                    id = R.id.namePicker;
                                                                    // This is the last required view. Once it is
                                                                    // present, the binding can be built.
                                                                    if (((LsLinearView) ViewFinder.findChildViewById(inflate, R.id.namePicker)) != null) {
                                                                        // The root must be an LsConstraintView. The fourteen
                                                                        // children go in the order of the binding
                                                                        // constructor's parameters, so adding or moving a
                                                                        // view means changing both together.
                                                                        return new CropEditorBinding((LsConstraintView) inflate, lsImageView, lsActionView, uCropView, lsTextView, lsLinearView, lsActionView2, lsRecyclerView, lsActionView3, horizontalProgressWheelView, lsImageView2, lsCardView, lsView, lsConstraintView, lsRelativeView2);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name comes from the id of that
        // failed lookup.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ActivityOcrBindingFactory(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
