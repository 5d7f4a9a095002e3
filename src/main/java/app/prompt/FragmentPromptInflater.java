/*
 * Builds the FragmentPromptBinding for the prompt screen: it inflates the layout, optionally
 * attaches it to the parent, then looks up each required child view and throws if any is absent.
 * The shared INFLATER is the three-argument function value (inflater, parent, attach flag) handed
 * to callers.
 */
package app.prompt;

import app.ui.binding.FragmentPromptBinding;

import app.util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsTextView;
import com.basic.common.widget.scroll.LsRecyclerView;
import com.galnobex.openai.chatgpt.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class FragmentPromptInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * One shared instance; the arguments give FunctionReferenceImpl the arity 3, the binding class
     * and the name and signature of the referenced inflate method.
     */
    public static final FragmentPromptInflater INFLATER = new FragmentPromptInflater(3, FragmentPromptBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/galnobex/openai/chatgpt/databinding/FragmentPromptBinding;", 0);

    public FragmentPromptInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated with attachToRoot false and added by hand only when the flag is true, so a true
        // flag needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.fragment_prompt, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i always holds the id being checked, so a failed lookup reports the first absent view;
        // for example, a layout without prompt_list throws with that id's resource name even
        // though all_prompts was found.
        int i = R.id.all_prompts;
        // all_prompts, subtitle and header_icon_view must exist but are not kept in the binding.
        if ((LsTextView) ViewFinder.findView(inflate, R.id.all_prompts) != null) {
            i = R.id.prompt_list;
            LsRecyclerView lsRecyclerView = (LsRecyclerView) ViewFinder.findView(inflate, R.id.prompt_list);
            if (lsRecyclerView != null) {
                i = R.id.category_list;
                LsRecyclerView lsRecyclerView2 = (LsRecyclerView) ViewFinder.findView(inflate, R.id.category_list);
                if (lsRecyclerView2 != null) {
                    i = R.id.subtitle;
                    if ((LsTextView) ViewFinder.findView(inflate, R.id.subtitle) != null) {
                        i = R.id.premium_card;
                        LsCardView lsCardView = (LsCardView) ViewFinder.findView(inflate, R.id.premium_card);
                        if (lsCardView != null) {
                            i = R.id.favourite_card;
                            LsCardView lsCardView2 = (LsCardView) ViewFinder.findView(inflate, R.id.favourite_card);
                            if (lsCardView2 != null) {
                                i = R.id.header_view;
                                LsConstraintView lsConstraintView = (LsConstraintView) ViewFinder.findView(inflate, R.id.header_view);
                                if (lsConstraintView != null) {
                                    i = R.id.header_icon_view;
                                    if ((LsConstraintView) ViewFinder.findView(inflate, R.id.header_icon_view) != null) {
                                        // The root view must be an LsConstraintView or this cast
                                        // throws ClassCastException.
                                        return new FragmentPromptBinding((LsConstraintView) inflate, lsRecyclerView, lsRecyclerView2, lsCardView, lsCardView2, lsConstraintView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
