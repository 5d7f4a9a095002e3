/*
 * Inflates the category chip layout into an ItemCategoryPromptBinding; CategoryPromptAdapter
 * passes INFLATER to its superclass. Two children are required, text_view and then view_card, and
 * the root must be an LsLinearView or the cast throws ClassCastException.
 */
package app.prompt;

import app.ui.binding.ItemCategoryPromptBinding;

import app.util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsLinearView;
import com.basic.common.widget.LsTextView;
import com.galnobex.openai.chatgpt.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ItemCategoryPromptInflater extends FunctionReferenceImpl implements Function3 {
    public static final ItemCategoryPromptInflater INFLATER = new ItemCategoryPromptInflater(3, ItemCategoryPromptBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/galnobex/openai/chatgpt/databinding/ItemCategoryPromptBinding;", 0);

    public ItemCategoryPromptInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        boolean booleanValue = ((Boolean) obj3).booleanValue();
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflated detached and added to viewGroup only when the third argument is true, which
        // then needs a non-null parent.
        View inflate = layoutInflater.inflate(R.layout.item_category_prompt, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(inflate);
        }
        // i tracks the id under test, so an absent text_view is reported before view_card is ever
        // looked up.
        int i = R.id.text_view;
        LsTextView lsTextView = (LsTextView) ViewFinder.findView(inflate, R.id.text_view);
        if (lsTextView != null) {
            i = R.id.view_card;
            LsCardView lsCardView = (LsCardView) ViewFinder.findView(inflate, R.id.view_card);
            if (lsCardView != null) {
                return new ItemCategoryPromptBinding((LsLinearView) inflate, lsTextView, lsCardView);
            }
        }
        // getResourceName turns the numeric id into its full resource name for the
        // NullPointerException message, so the failure says which view the layout lacks.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
