/*
 * Inflates the main screen layout and binds thirteen views into a ViewPagerBinding. invoke takes a
 * LayoutInflater, a parent and an attach flag, inflates without attaching, adds the root to the
 * parent only when the flag is true, and then looks up twelve children by id in a fixed order.
 * Each lookup is nested inside the success of the previous one, so the first null stops the chain
 * and falls through to the error. BINDING_INFLATER is the shared instance that MainFragment passes
 * to its base class.
 */
package ui.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsView;

import app.ui.binding.ViewPagerBinding;

import kotlin.jvm.functions.Function3;

import java.io.Serializable;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.util.ViewFinder;

/**
 * Builds ViewPagerBinding, failing fast when any required child view is absent.
 */
public final class MainFragmentBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Function-reference metadata: arity 3 and the signature of ViewPagerBinding's static inflate;
     * invoke below does the binding work directly.
     */
    public static final MainFragmentBindingInflater BINDING_INFLATER = new MainFragmentBindingInflater(3, ViewPagerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/galnobex/openai/chatgpt/databinding/ViewPagerBinding;", 0);

    @Override
    public final Object invoke(Object obj, Object obj2, Object serializable) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) serializable).booleanValue();
        // Only the inflater is null-checked; the parent must be non-null whenever the attach flag
        // is true, since addView is called on it.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // With attachToRoot false, inflate returns the layout root itself, which becomes the
        // binding's root after a cast to LsConstraintView.
        View inflate = layoutInflater.inflate(2131558457, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // id always holds the id of the lookup in progress, so on failure the message names the
        // first view that was missing.
        int id = 2131361998;
        LsView lsView = (LsView) ViewFinder.findChildView(inflate, 2131361998);
        if (lsView != null) {
            id = 2131362084;
            LsImageView lsImageView = (LsImageView) ViewFinder.findChildView(inflate, 2131362084);
            if (lsImageView != null) {
                id = 2131362085;
                LsImageView lsImageView2 = (LsImageView) ViewFinder.findChildView(inflate, 2131362085);
                if (lsImageView2 != null) {
                    id = 2131362086;
                    LsImageView lsImageView3 = (LsImageView) ViewFinder.findChildView(inflate, 2131362086);
                    if (lsImageView3 != null) {
                        id = 2131362087;
                        LsImageView lsImageView4 = (LsImageView) ViewFinder.findChildView(inflate, 2131362087);
                        if (lsImageView4 != null) {
                            id = 2131362088;
                            LsImageView lsImageView5 = (LsImageView) ViewFinder.findChildView(inflate, 2131362088);
                            if (lsImageView5 != null) {
                                id = 2131362474;
                                // This view must exist but is not kept in the binding.
                                if ((LsConstraintView) ViewFinder.findChildView(inflate, 2131362474) != null) {
                                    id = 2131362495;
                                    ViewPager2 viewPager2 = (ViewPager2) ViewFinder.findChildView(inflate, 2131362495);
                                    if (viewPager2 != null) {
                                        id = 2131362512;
                                        LsConstraintView lsConstraintView2 = (LsConstraintView) ViewFinder.findChildView(inflate, 2131362512);
                                        if (lsConstraintView2 != null) {
                                            id = 2131362513;
                                            LsConstraintView lsConstraintView3 = (LsConstraintView) ViewFinder.findChildView(inflate, 2131362513);
                                            if (lsConstraintView3 != null) {
                                                id = 2131362514;
                                                LsConstraintView lsConstraintView4 = (LsConstraintView) ViewFinder.findChildView(inflate, 2131362514);
                                                if (lsConstraintView4 != null) {
                                                    id = 2131362515;
                                                    LsConstraintView lsConstraintView5 = (LsConstraintView) ViewFinder.findChildView(inflate, 2131362515);
                                                    if (lsConstraintView5 != null) {
                                                        id = 2131362516;
                                                        LsConstraintView lsConstraintView6 = (LsConstraintView) ViewFinder.findChildView(inflate, 2131362516);
                                                        if (lsConstraintView6 != null) {
                                                            // Reached only when all twelve lookups succeed; the
                                                            // root comes first, followed by the children in
                                                            // lookup order, minus the one not kept.
                                                            return new ViewPagerBinding((LsConstraintView) inflate, lsView, lsImageView, lsImageView2, lsImageView3, lsImageView4, lsImageView5, viewPager2, lsConstraintView2, lsConstraintView3, lsConstraintView4, lsConstraintView5, lsConstraintView6);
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
        // getResourceName turns the numeric id into its package:type/name form, and throws
        // Resources.NotFoundException if the id is unknown.
        String resourceName = inflate.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * All arguments pass straight to FunctionReferenceImpl.
     */
    public MainFragmentBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
