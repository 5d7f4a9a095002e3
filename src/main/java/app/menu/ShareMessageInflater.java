/*
 * Inflates the share-message sheet layout and wraps its root and the two child views cl and cu in
 * a LinearDualBinding. Both children must exist. The shared INSTANCE is the three-argument
 * function form; its untyped invoke casts the arguments and forwards them to the typed one.
 */
package app.menu;

import com.galnobex.openai.chatgpt.R;

import app.ui.binding.LinearDualBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsLinearView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ShareMessageInflater extends FunctionReferenceImpl implements Function3 {
    public static final ShareMessageInflater INSTANCE = new ShareMessageInflater(3, LinearDualBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/galnobex/openai/chatgpt/databinding/SheetShareMessageBinding;", 0);

    public ShareMessageInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        return invoke((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }

    /**
     * Inflated unattached and added to p1 only when p2 is true; a null p2 throws when it is
     * unboxed.
     */
    public final LinearDualBinding invoke(LayoutInflater p0, ViewGroup p1, Boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        View inflate = p0.inflate(R.layout.sheet_share_message, p1, false);
        if (p2) {
            p1.addView(inflate);
        }



        View cl = ViewBindings.findChildViewById(inflate, R.id.cl);


        View cu = ViewBindings.findChildViewById(inflate, R.id.cu);

        // cl is checked before cu, so when both are missing the message names cl.
        if (cl == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.cl)));
        }

        if(cu==null){

            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.cu)));
        }


        // The root is cast to LsConstraintView and both children to LsLinearView; other view types
        // fail here with a ClassCastException.
        return new LinearDualBinding((LsConstraintView) inflate,(LsLinearView) cl,(LsLinearView) cu);
    }
}
