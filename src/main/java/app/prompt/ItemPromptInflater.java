/*
 * Inflates one prompt card for PromptListAdapter and gathers its six required children into an
 * ItemPromptBinding. Lookups run in a fixed order (category_label, detail_label, text_view,
 * favourite_button, icon, view_card) and stop at the first absent view, which the thrown
 * NullPointerException names by resource name.
 */
package app.prompt;

import app.ui.binding.ItemPromptBinding;

import app.util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsTextView;
import com.galnobex.openai.chatgpt.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ItemPromptInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared instance given to each ItemViewHolder the adapter creates for any view type other
     * than 1; arity 3 matches invoke's inflater, parent and attach flag.
     */
    public static final ItemPromptInflater INFLATER = new ItemPromptInflater(3, ItemPromptBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/galnobex/openai/chatgpt/databinding/ItemPromptBinding;", 0);

    public ItemPromptInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        View inflate = layoutInflater.inflate(R.layout.item_prompt, viewGroup, false);
        // The view is inflated detached and attached by hand, so a true flag with a null parent
        // throws NullPointerException.
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i is advanced before each lookup; for example, if icon is absent the message names icon,
        // and the views already found are dropped.
        int i = R.id.category_label;
        LsTextView lsTextView = (LsTextView) ViewFinder.findView(inflate, R.id.category_label);
        if (lsTextView != null) {
            i = R.id.detail_label;
            LsTextView lsTextView2 = (LsTextView) ViewFinder.findView(inflate, R.id.detail_label);
            if (lsTextView2 != null) {
                i = R.id.text_view;
                LsTextView lsTextView3 = (LsTextView) ViewFinder.findView(inflate, R.id.text_view);
                if (lsTextView3 != null) {
                    i = R.id.favourite_button;
                    LsImageView lsImageView = (LsImageView) ViewFinder.findView(inflate, R.id.favourite_button);
                    if (lsImageView != null) {
                        i = R.id.icon;
                        LsImageView lsImageView2 = (LsImageView) ViewFinder.findView(inflate, R.id.icon);
                        if (lsImageView2 != null) {
                            i = R.id.view_card;
                            LsCardView lsCardView = (LsCardView) ViewFinder.findView(inflate, R.id.view_card);
                            if (lsCardView != null) {
                                // The root is cast to LsConstraintView, so the layout's top view
                                // must be that type.
                                return new ItemPromptBinding((LsConstraintView) inflate, lsTextView, lsTextView2, lsTextView3, lsImageView, lsImageView2, lsCardView);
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
