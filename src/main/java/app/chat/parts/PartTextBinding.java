/*
 * Builds the binding for a text item. It inflates R.layout.item_part_text and attaches it to the
 * parent when the flag is true. It then needs the LsTextView tvContent and the LottieAnimationView
 * lottie. Both go into a LottieLinearBinding whose root is an LsLinearView. tvContent is checked
 * first, so if both are missing the exception names tvContent.
 */
package app.chat.parts;

import app.util.ViewFinder;

import app.ui.binding.LottieLinearBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.basic.common.widget.LsLinearView;
import com.basic.common.widget.LsTextView;
import com.galnobex.openai.chatgpt.R;

import java.io.Serializable;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PartTextBinding extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared function reference with arity 3. It records the owner class, the name
     * "inflate" and the JVM signature for Kotlin reflection.
     */
    public static final PartTextBinding INFLATER = new PartTextBinding(3, LottieLinearBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/galnobex/openai/chatgpt/databinding/ItemPartTextBinding;", 0);
    
    public PartTextBinding(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
    
    @Override
    public final Object invoke(final Object inflaterArg, final Object parentArg, final Object attachArg) {
        final LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        final ViewGroup viewGroup = (ViewGroup) parentArg;
        final boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // attachToRoot is false here, so the parent only supplies layout params. The addView below
        // does the attaching, and it needs a non-null parent when the flag is true.
        final View inflate = layoutInflater.inflate(R.layout.item_part_text, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        final LsTextView lsTextView = (LsTextView) ViewFinder.findChildViewById(inflate, R.id.tvContent);
        // The lottie lookup happens only after tvContent is found. The nesting decides which
        // missing id is reported.
        if (lsTextView != null) {
            final LottieAnimationView lottieAnimationView = (LottieAnimationView) ViewFinder.findChildViewById(inflate, R.id.lottie);
            if (lottieAnimationView != null) {
                // The layout's root must be an LsLinearView, unlike the other part layouts, which
                // need an LsConstraintView.
                return new LottieLinearBinding((LsLinearView)inflate, lsTextView, lottieAnimationView);
            }
            final int missingId = R.id.lottie;
            // Reached only when tvContent exists but lottie does not. The message gives lottie's
            // full resource name.
            throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
        }
        final int id = R.id.tvContent;
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
