/*
 * Inflates the compose screen layout and builds its FragmentComposeBinding, exposed as a
 * three-argument function of (LayoutInflater, parent ViewGroup, attach flag) through the shared
 * INSTANCE. invoke inflates without attaching, adds the view to the parent only when the flag is
 * true, and then looks up each required child by id in a fixed order. The first lookup that
 * returns null ends the chain with a NullPointerException naming that id's resource. When all 21
 * lookups succeed, 18 of the found views and the root go to the binding constructor.
 */
package app.chat.compose;

import com.galnobex.openai.chatgpt.R;
import databinding.FragmentComposeBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import app.util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsEditText;
import com.basic.common.widget.LsFrameView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsTextView;
import com.basic.common.widget.scroll.LsRecyclerView;

import java.io.Serializable;

public final class FragmentComposeBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * The name and signature strings describe the inflate method this reference stands for. invoke
     * does the inflation itself and does not call through them.
     */
    public static final FragmentComposeBindingInflater INSTANCE = new FragmentComposeBindingInflater(3, FragmentComposeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/galnobex/openai/chatgpt/databinding/FragmentComposeBinding;", 0);

    /**
     * All five values go unchanged to FunctionReferenceImpl, which keeps them as the reference's
     * description.
     */
    public FragmentComposeBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // functions.Function3
    public final Object invoke(Object obj, Object obj2, Object serializable) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) serializable).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Passing the parent with false lets it supply layout params without attaching. inflate
        // then returns the layout's own root, not the parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_compose, viewGroup, false);
        if (booleanValue) {
            // The view is attached before the children are checked, so when the flag is true the
            // root is already in the parent if a later lookup fails.
            viewGroup.addView(inflate);
        }
        // Each required child is looked up in turn; i keeps the id last tried for the error message.
        int i = 2131361841;
        // This child, like the LsTextView and the second LsConstraintView checked further down
        // without a variable, must exist but is not kept or passed to the binding.
        if (((LsConstraintView) ViewFinder.findChildViewById(inflate, 2131361841)) != null) {
            i = 2131361889;
            // Each lookup result is cast straight to its widget type. A child with the right id
            // but another class fails with ClassCastException, not with the missing-view message.
            LsImageView lsImageView = (LsImageView) ViewFinder.findChildViewById(inflate, 2131361889);
            if (lsImageView != null) {
                i = 2131362154;
                LsEditText lsEditText = (LsEditText) ViewFinder.findChildViewById(inflate, 2131362154);
                if (lsEditText != null) {
                    i = 2131362210;
                    LsTextView lsTextView = (LsTextView) ViewFinder.findChildViewById(inflate, 2131362210);
                    if (lsTextView != null) {
                        i = 2131362263;
                        LsRecyclerView lsRecyclerView = (LsRecyclerView) ViewFinder.findChildViewById(inflate, 2131362263);
                        if (lsRecyclerView != null) {
                            i = 2131362266;
                            LsRecyclerView lsRecyclerView2 = (LsRecyclerView) ViewFinder.findChildViewById(inflate, 2131362266);
                            if (lsRecyclerView2 != null) {
                                i = 2131362271;
                                LsRecyclerView lsRecyclerView3 = (LsRecyclerView) ViewFinder.findChildViewById(inflate, 2131362271);
                                if (lsRecyclerView3 != null) {
                                    i = 2131362275;
                                    LsRecyclerView lsRecyclerView4 = (LsRecyclerView) ViewFinder.findChildViewById(inflate, 2131362275);
                                    if (lsRecyclerView4 != null) {
                                        i = 2131362279;
                                        LsImageView lsImageView2 = (LsImageView) ViewFinder.findChildViewById(inflate, 2131362279);
                                        if (lsImageView2 != null) {
                                            i = 2131362337;
                                            LsImageView lsImageView3 = (LsImageView) ViewFinder.findChildViewById(inflate, 2131362337);
                                            if (lsImageView3 != null) {
                                                i = 2131362385;
                                                LsImageView lsImageView4 = (LsImageView) ViewFinder.findChildViewById(inflate, 2131362385);
                                                if (lsImageView4 != null) {
                                                    i = 2131362440;
                                                    if (((LsTextView) ViewFinder.findChildViewById(inflate, 2131362440)) != null) {
                                                        i = 2131362474;
                                                        LsConstraintView lsConstraintView = (LsConstraintView) ViewFinder.findChildViewById(inflate, 2131362474);
                                                        if (lsConstraintView != null) {
                                                            i = 2131362484;
                                                            LsFrameView lsFrameView = (LsFrameView) ViewFinder.findChildViewById(inflate, 2131362484);
                                                            if (lsFrameView != null) {
                                                                i = 2131362492;
                                                                LsCardView lsCardView = (LsCardView) ViewFinder.findChildViewById(inflate, 2131362492);
                                                                if (lsCardView != null) {
                                                                    i = 2131362493;
                                                                    LsCardView lsCardView2 = (LsCardView) ViewFinder.findChildViewById(inflate, 2131362493);
                                                                    if (lsCardView2 != null) {
                                                                        i = 2131362494;
                                                                        LsCardView lsCardView3 = (LsCardView) ViewFinder.findChildViewById(inflate, 2131362494);
                                                                        if (lsCardView3 != null) {
                                                                            i = 2131362501;
                                                                            LsCardView lsCardView4 = (LsCardView) ViewFinder.findChildViewById(inflate, 2131362501);
                                                                            if (lsCardView4 != null) {
                                                                                i = 2131362517;
                                                                                LsConstraintView lsConstraintView2 = (LsConstraintView) ViewFinder.findChildViewById(inflate, 2131362517);
                                                                                if (lsConstraintView2 != null) {
                                                                                    i = 2131362518;
                                                                                    if (((LsConstraintView) ViewFinder.findChildViewById(inflate, 2131362518)) != null) {
                                                                                        i = 2131362530;
                                                                                        LsImageView lsImageView5 = (LsImageView) ViewFinder.findChildViewById(inflate, 2131362530);
                                                                                        if (lsImageView5 != null) {
                                                                                            // The root is cast to LsConstraintView, so the
                                                                                            // layout's top view must be one. The arguments
                                                                                            // follow the constructor's order: the root first,
                                                                                            // then the 18 stored children in lookup order.
                                                                                            return new FragmentComposeBinding((LsConstraintView) inflate, lsImageView, lsEditText, lsTextView, lsRecyclerView, lsRecyclerView2, lsRecyclerView3, lsRecyclerView4, lsImageView2, lsImageView3, lsImageView4, lsConstraintView, lsFrameView, lsCardView, lsCardView2, lsCardView3, lsCardView4, lsConstraintView2, lsImageView5);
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
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id left in i into
        // its full resource name for the message; it throws Resources.NotFoundException instead if
        // the id does not exist.
        String resourceName = inflate.getResources().getResourceName(i);
        // The exception leaves invoke, so no binding is ever returned for a layout with a required
        // child missing.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
