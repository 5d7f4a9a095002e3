/*
 * Inflates the reward sheet layout and builds a CardPairBinding from the root and its ad and pro
 * cards. Four child ids are required, but image_icon and tv_tip are only checked and are not kept
 * in the binding. The shared INSTANCE is the three-argument function RewardSheetFragment hands to
 * its base class; the untyped invoke casts and forwards.
 */
package app.menu;

import com.galnobex.openai.chatgpt.R;

import app.ui.binding.CardPairBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RewardSheetInflater extends FunctionReferenceImpl implements Function3 {
    public static final RewardSheetInflater INSTANCE = new RewardSheetInflater(3, CardPairBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/galnobex/openai/chatgpt/databinding/SheetRewardBinding;", 0);

    public RewardSheetInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        return invoke((LayoutInflater) p0, (ViewGroup) p1, (Boolean) p2);
    }

    /**
     * The view is added to p1 only when p2 is true, so a null p1 is allowed only when p2 is false;
     * a null p2 throws when it is unboxed.
     */
    public final CardPairBinding invoke(LayoutInflater p0, ViewGroup p1, Boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        View inflate = p0.inflate(R.layout.sheet_reward, p1, false);
        if (p2) {
            p1.addView(inflate);
        }
       // A view of the wrong type under image_icon, ad or pro throws ClassCastException at this
       // step, before any null check is reached.
       LsImageView imageIcon= ViewBindings.findChildViewById(inflate, R.id.image_icon);
        View tvTip = ViewBindings.findChildViewById(inflate, R.id.tv_tip);


        LsCardView ad = (LsCardView) ViewBindings.findChildViewById(inflate, R.id.ad);
        LsCardView pro = (LsCardView) ViewBindings.findChildViewById(inflate, R.id.pro);

        // Checks run in the order tv_tip, ad, image_icon, pro, so if both tv_tip and pro are
        // missing, the error names tv_tip.
        if(tvTip==null){

            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.tv_tip)));
        }


        if(ad==null){

            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.ad)));
        }

        if (imageIcon == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.image_icon)));
        }


        if(pro==null){

            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(R.id.pro)));
        }

        // The root is cast to LsConstraintView; only the root and the two cards go into the
        // binding.
        return new CardPairBinding((LsConstraintView) inflate,ad,pro);
    }
}
