/*
 * Inflates the history-item sheet layout and wraps it in a LinearPairBinding after checking that
 * both required child views exist. The shared INSTANCE is the three-argument function that
 * HistorySheetFragment passes to its base class. The untyped invoke casts its arguments and
 * forwards them to the typed one.
 */
package app.menu;

import com.galnobex.openai.chatgpt.R;

import app.ui.binding.LinearPairBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsLinearView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryItemInflater extends FunctionReferenceImpl implements Function3 {
    public static final HistoryItemInflater INSTANCE = new HistoryItemInflater(3, LinearPairBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/galnobex/openai/chatgpt/databinding/SheetMenuItemHistoryBinding;", 0);

    public HistoryItemInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        return invoke((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }

    /**
     * The layout is always inflated unattached and added to p1 only when p2 is true, so p1 may be
     * null only when p2 is false. A null p2 throws when it is unboxed.
     */
    public final LinearPairBinding invoke(LayoutInflater p0, ViewGroup p1, Boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        View inflate = p0.inflate(R.layout.sheet_menu_item_history, p1, false);
        if (p2) {
            p1.addView(inflate);
        }



        // Both ids are looked up before either is checked. A missing view throws a
        // NullPointerException naming its resource, with tv_delete checked first.
        View tvDelete = ViewBindings.findChildViewById(inflate, R.id.tv_delete);


        View tvMenuItem = ViewBindings.findChildViewById(inflate, R.id.tv_menu_item);

        if(tvDelete==null){

            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_delete)));
        }

        if (tvMenuItem == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_menu_item)));
        }


        // The root is cast to LsConstraintView and both children to LsLinearView; a layout using
        // other view types fails here with a ClassCastException.
        return new LinearPairBinding((LsConstraintView) inflate,(LsLinearView) tvDelete,(LsLinearView) tvMenuItem);
    }
}
