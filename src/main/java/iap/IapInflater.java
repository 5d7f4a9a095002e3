/*
 * Inflates the purchase screen's layout and builds its binding, as a Kotlin function reference
 * usable wherever a LayoutInflater-to-binding function is expected. invoke looks up each id of
 * VIEW_IDS under the root. It stops at the first one not found with a NullPointerException naming
 * that id's resource, then casts the found views by position into the binding's constructor.
 * VIEW_IDS and the cast list share one order, so they must change together.
 */
package iap;

import android.view.LayoutInflater;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.ui.binding.PagerIndicatorBinding;
import app.util.ViewFinder;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsTextView;
import com.galnobex.openai.chatgpt.R;
import com.rd.PageIndicatorView;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to the inflate method of the purchase screen's binding: inflates activity_iap
 * and finds its views, naming the first one missing.
 */
public final class IapInflater extends FunctionReferenceImpl implements Function1 {
    /**
     * Shared instance. Arity 1 is the single LayoutInflater argument; owner, name and signature
     * describe the referenced method for reflection and equality, while invoke does the actual
     * work.
     */
    public static final IapInflater INFLATER = new IapInflater(1, PagerIndicatorBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Lapp/ui/binding/PagerIndicatorBinding;", 0);

    /** The binding's views in the order of its constructor, after the root. */
    private static final int[] VIEW_IDS = {
            R.id.cardView1, R.id.cardView2, R.id.cardView3, R.id.cardView4,
            R.id.imageView1, R.id.imageView2, R.id.imageView3, R.id.indicatorView,
            R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4, R.id.textView5,
            R.id.cardView5, R.id.cardView6, R.id.pagerView, R.id.cardView7, R.id.cardView8,
    };

    public IapInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0) {
        LayoutInflater inflater = (LayoutInflater) p0;
        Intrinsics.checkNotNullParameter(inflater, "p0");
        View root = inflater.inflate(R.layout.activity_iap, null, false);
        View[] views = new View[VIEW_IDS.length];
        for (int i = 0; i < VIEW_IDS.length; i++) {
            views[i] = ViewFinder.findChildViewById(root, VIEW_IDS[i]);
            // Checking inside the loop makes the error name the first missing id in array order,
            // e.g. cardView3 when both cardView3 and textView1 are absent.
            if (views[i] == null) {
                String resourceName = root.getResources().getResourceName(VIEW_IDS[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        // views[i] comes from VIEW_IDS[i], so index 7 is indicatorView cast to PageIndicatorView
        // and index 15 is pagerView cast to ViewPager2. A view of another type throws
        // ClassCastException here.
        return new PagerIndicatorBinding((LsConstraintView) root,
                (LsCardView) views[0], (LsCardView) views[1], (LsCardView) views[2], (LsCardView) views[3],
                (LsImageView) views[4], (LsImageView) views[5], (LsImageView) views[6], (PageIndicatorView) views[7],
                (LsTextView) views[8], (LsTextView) views[9], (LsTextView) views[10], (LsTextView) views[11],
                (LsTextView) views[12], (LsCardView) views[13], (LsCardView) views[14], (ViewPager2) views[15],
                (LsCardView) views[16], (LsCardView) views[17]);
    }
}
