/*
 * Serves as a three-argument inflate function for review list rows, in the Function3 form that
 * ReviewerRateAdapter's constructor accepts. Given a LayoutInflater, a parent and an attach flag,
 * it inflates the row layout and wraps its two required text views in a ConstraintTextPairBinding,
 * or throws if either is absent.
 */
package app.iap;

import app.util.ViewFinder;

import app.ui.binding.ConstraintTextPairBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.basic.common.widget.LsTextView;
import com.galnobex.openai.chatgpt.R;

import java.io.Serializable;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class RateInIapInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared instance. The arity, owner, name and signature only describe the referenced inflate
     * function.
     */
    public static final RateInIapInflater INFLATER = new RateInIapInflater(3, ConstraintTextPairBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/galnobex/openai/chatgpt/databinding/ItemRateInIapBinding;", 0);

    public RateInIapInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override // functions.BindingInflater
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater p02 = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(p02, "p0");
        // Inflates with attach set to false so the row view itself is returned, then adds it to
        // the parent by hand when asked. With true, inflate would return the parent instead.
        View inflate = p02.inflate(2131558486, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        // missingId follows the id currently being looked up, so the exception names whichever
        // view was absent: primary_text is checked first, then secondary_text.
        int missingId = R.id.primary_text;
        LsTextView lsTextView = (LsTextView) ViewFinder.findChildViewById(inflate, R.id.primary_text);
        if (lsTextView != null) {
            missingId = R.id.secondary_text;
            LsTextView lsTextView2 = (LsTextView) ViewFinder.findChildViewById(inflate, R.id.secondary_text);
            if (lsTextView2 != null) {
                return new ConstraintTextPairBinding((ConstraintLayout) inflate, lsTextView, lsTextView2);
            }
        }
        // Reached only when one of the two text views is missing from the inflated layout.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
