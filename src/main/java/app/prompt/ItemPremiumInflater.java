/*
 * Inflates the premium placeholder card that PromptListAdapter shows for a null item, wrapping the
 * root LsConstraintView in an ItemPremiumBinding. There are no child views to look up, so the only
 * failures are a root of another type and a null inflate result.
 */
package app.prompt;

import app.ui.binding.ItemPremiumBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.basic.common.widget.LsConstraintView;
import com.galnobex.openai.chatgpt.R;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ItemPremiumInflater extends FunctionReferenceImpl implements Function3 {
    public static final ItemPremiumInflater INFLATER = new ItemPremiumInflater(3, ItemPremiumBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/galnobex/openai/chatgpt/databinding/ItemPremiumBinding;", 0);

    public ItemPremiumInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup viewGroup = (ViewGroup) obj2;
        // Both branches inflate the same layout with attachToRoot false; the attach branch adds
        // the view to viewGroup itself before wrapping it.
        if (((Boolean) obj3).booleanValue()) {
            Intrinsics.checkNotNullParameter(layoutInflater, "p0");
            View inflate = layoutInflater.inflate(R.layout.item_premium, viewGroup, false);
            viewGroup.addView(inflate);
            return new ItemPremiumBinding((LsConstraintView) inflate);
        }
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        View inflate2 = layoutInflater.inflate(R.layout.item_premium, viewGroup, false);
        if (inflate2 != null) {
            return new ItemPremiumBinding((LsConstraintView) inflate2);
        }
        // Reached only when inflate returned null.
        throw new NullPointerException("rootView");
    }
}
