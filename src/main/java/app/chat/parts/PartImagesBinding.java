/*
 * Inflates R.layout.item_part_images, which holds four image rows, line_one to line_four, with
 * one, two, three and four LsImageViews. Each row is found under the root, and its child views are
 * found under that row. A missing row or child throws a NullPointerException naming the id. The
 * checks run in order from row one to row four, so the first gap found is the one reported. Each
 * row becomes its own binding: SwitchBinding, ImagePairBinding, ImageTrioBinding and
 * ImageGroupBinding. The four are joined with the root into one ImagesPartBinding. The card and
 * group views are checked only to see that they exist, and no binding keeps them.
 */
package app.chat.parts;

import app.util.ViewFinder;

import app.ui.binding.ImagesPartBinding;
import app.ui.binding.ImagePairBinding;
import app.ui.binding.ImageGroupBinding;
import app.ui.binding.ImageTrioBinding;
import app.ui.binding.SwitchBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.galnobex.openai.chatgpt.R;

import java.io.Serializable;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PartImagesBinding extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared Function3 instance with arity 3. Its owner class, name and JVM signature are stored
     * for Kotlin reflection, and invoke does the work.
     */
    public static final PartImagesBinding INFLATER = new PartImagesBinding(3, ImagesPartBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/galnobex/openai/chatgpt/databinding/ItemPartImagesBinding;", 0);
    
    public PartImagesBinding(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
    
    @Override
    public final Object invoke(final Object inflaterArg, final Object parentArg, final Object attachArg) {
        final LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        final ViewGroup viewGroup = (ViewGroup) parentArg;
        final boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        final View inflate = layoutInflater.inflate(R.layout.item_part_images, viewGroup, false);
        // The root is added before any lookup. If a required view is missing below, the exception
        // is thrown after the parent already holds the view.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // Row views are looked up under the root, and each must exist before its own children are
        // searched.
        final View lineOne = ViewFinder.findChildViewById(inflate, R.id.line_one);
        if (lineOne == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.line_one)));
        }
        // Every row reuses iv_one and view_one, and the later rows reuse iv_two onward. Each
        // lookup starts from its own row view, so it gets that row's copy and not one from another
        // row.
        final LsImageView lsImageView = (LsImageView) ViewFinder.findChildViewById(lineOne, R.id.iv_one);
        if (lsImageView == null) {
            // The missing id's name is read from the row's resources, which are the same resources
            // the root uses.
            throw new NullPointerException("Missing required view with ID: ".concat(lineOne.getResources().getResourceName(R.id.iv_one)));
        }
        // Here the result is only tested for null. The layout must contain view_one, but no
        // binding keeps a reference to it.
        if (((LsCardView) ViewFinder.findChildViewById(lineOne, R.id.view_one)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(lineOne.getResources().getResourceName(R.id.view_one)));
        }
        // Row one's binding takes the constant 1, its single image, and the row cast to
        // LsConstraintView; each row view must be of that type.
        final SwitchBinding switchBinding = new SwitchBinding(1, lsImageView, (LsConstraintView) lineOne);
        // Row two is searched from the root, not from row one, because the rows are siblings under
        // the inflated view.
        final View lineTwo = ViewFinder.findChildViewById(inflate, R.id.line_two);
        if (lineTwo == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.line_two)));
        }
        final LsImageView lsImageView2 = (LsImageView) ViewFinder.findChildViewById(lineTwo, R.id.iv_one);
        if (lsImageView2 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(lineTwo.getResources().getResourceName(R.id.iv_one)));
        }
        final LsImageView lsImageView3 = (LsImageView) ViewFinder.findChildViewById(lineTwo, R.id.iv_two);
        if (lsImageView3 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(lineTwo.getResources().getResourceName(R.id.iv_two)));
        }
        // Both card views in row two are required even though only the two images go into
        // ImagePairBinding.
        if (((LsCardView) ViewFinder.findChildViewById(lineTwo, R.id.view_one)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(lineTwo.getResources().getResourceName(R.id.view_one)));
        }
        if (((LsCardView) ViewFinder.findChildViewById(lineTwo, R.id.view_two)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(lineTwo.getResources().getResourceName(R.id.view_two)));
        }
        // The row view comes first here, while SwitchBinding above takes the image before the row.
        final ImagePairBinding imagePairBinding = new ImagePairBinding((LsConstraintView) lineTwo, lsImageView2, lsImageView3);
        // Row three needs three images, one group and three cards, and each is checked in that
        // order.
        final View lineThree = ViewFinder.findChildViewById(inflate, R.id.line_three);
        if (lineThree == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.line_three)));
        }
        final LsImageView lsImageView4 = (LsImageView) ViewFinder.findChildViewById(lineThree, R.id.iv_one);
        if (lsImageView4 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(lineThree.getResources().getResourceName(R.id.iv_one)));
        }
        final LsImageView lsImageView5 = (LsImageView) ViewFinder.findChildViewById(lineThree, R.id.iv_two);
        if (lsImageView5 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(lineThree.getResources().getResourceName(R.id.iv_two)));
        }
        final LsImageView lsImageView6 = (LsImageView) ViewFinder.findChildViewById(lineThree, R.id.iv_three);
        if (lsImageView6 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(lineThree.getResources().getResourceName(R.id.iv_three)));
        }
        // group_one is cast to LsConstraintView before the null test, so a view with that id but a
        // different type would throw ClassCastException instead.
        if (((LsConstraintView) ViewFinder.findChildViewById(lineThree, R.id.group_one)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(lineThree.getResources().getResourceName(R.id.group_one)));
        }
        if (((LsCardView) ViewFinder.findChildViewById(lineThree, R.id.view_one)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(lineThree.getResources().getResourceName(R.id.view_one)));
        }
        if (((LsCardView) ViewFinder.findChildViewById(lineThree, R.id.view_two)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(lineThree.getResources().getResourceName(R.id.view_two)));
        }
        if (((LsCardView) ViewFinder.findChildViewById(lineThree, R.id.view_three)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(lineThree.getResources().getResourceName(R.id.view_three)));
        }
        // Only the row and its three images are kept; group_one and the cards were checked for
        // existence only.
        final ImageTrioBinding imageTrioBinding = new ImageTrioBinding((LsConstraintView) lineThree, lsImageView4, lsImageView5, lsImageView6);
        // Row four has the most requirements: four images, group_two, group_three and four cards.
        final View lineFour = ViewFinder.findChildViewById(inflate, R.id.line_four);
        if (lineFour == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.line_four)));
        }
        final LsImageView lsImageView7 = (LsImageView) ViewFinder.findChildViewById(lineFour, R.id.iv_one);
        if (lsImageView7 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(lineFour.getResources().getResourceName(R.id.iv_one)));
        }
        final LsImageView lsImageView8 = (LsImageView) ViewFinder.findChildViewById(lineFour, R.id.iv_two);
        if (lsImageView8 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(lineFour.getResources().getResourceName(R.id.iv_two)));
        }
        final LsImageView lsImageView9 = (LsImageView) ViewFinder.findChildViewById(lineFour, R.id.iv_three);
        if (lsImageView9 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(lineFour.getResources().getResourceName(R.id.iv_three)));
        }
        final LsImageView lsImageView10 = (LsImageView) ViewFinder.findChildViewById(lineFour, R.id.iv_four);
        if (lsImageView10 == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(lineFour.getResources().getResourceName(R.id.iv_four)));
        }
        // Both groups in row four are checked after the images and before the cards. Changing this
        // order changes which id a broken layout reports first.
        if (((LsConstraintView) ViewFinder.findChildViewById(lineFour, R.id.group_two)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(lineFour.getResources().getResourceName(R.id.group_two)));
        }
        if (((LsConstraintView) ViewFinder.findChildViewById(lineFour, R.id.group_three)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(lineFour.getResources().getResourceName(R.id.group_three)));
        }
        if (((LsCardView) ViewFinder.findChildViewById(lineFour, R.id.view_one)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(lineFour.getResources().getResourceName(R.id.view_one)));
        }
        if (((LsCardView) ViewFinder.findChildViewById(lineFour, R.id.view_two)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(lineFour.getResources().getResourceName(R.id.view_two)));
        }
        if (((LsCardView) ViewFinder.findChildViewById(lineFour, R.id.view_three)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(lineFour.getResources().getResourceName(R.id.view_three)));
        }
        if (((LsCardView) ViewFinder.findChildViewById(lineFour, R.id.view_four)) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(lineFour.getResources().getResourceName(R.id.view_four)));
        }
        // ImageGroupBinding is built inline from the row and its four images in the order iv_one
        // to iv_four. The root is cast to LsConstraintView, and the four row bindings are passed
        // in row order.
        return new ImagesPartBinding((LsConstraintView) inflate, switchBinding, imagePairBinding, imageTrioBinding, new ImageGroupBinding((LsConstraintView) lineFour, lsImageView7, lsImageView8, lsImageView9, lsImageView10));
    }
}
