/*
 * Builds the binding for a list of audio items. It inflates R.layout.item_part_audios and attaches
 * it to the parent when the flag asks for it. It then requires the LsRecyclerView recyAudios and
 * wraps it, with the root, in a RecyclerLayoutBinding. INFLATER lets callers pass this as a
 * (LayoutInflater, ViewGroup, Boolean) function.
 */
package app.chat.parts;

import app.util.ViewFinder;

import app.ui.binding.RecyclerLayoutBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.scroll.LsRecyclerView;
import com.galnobex.openai.chatgpt.R;

import java.io.Serializable;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class PartAudiosBinding extends FunctionReferenceImpl implements Function3 {
    /**
     * The one shared instance. The arguments are the arity 3, the owner class, and the name and
     * JVM signature that Kotlin reports for this function reference, with flags 0.
     */
    public static final PartAudiosBinding INFLATER = new PartAudiosBinding(3, RecyclerLayoutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/galnobex/openai/chatgpt/databinding/ItemPartAudiosBinding;", 0);
    
    public PartAudiosBinding(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
    
    @Override
    public final Object invoke(final Object inflaterArg, final Object parentArg, final Object attachArg) {
        final LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        final ViewGroup viewGroup = (ViewGroup) parentArg;
        // Unboxing the flag means a null third argument throws here, before anything is inflated.
        final boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // Inflating with attachToRoot false still uses the parent to build layout params, and the
        // flag alone decides attachment; a true flag needs a non-null parent for addView.
        final View inflate = layoutInflater.inflate(R.layout.item_part_audios, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        final LsRecyclerView lsRecyclerView = (LsRecyclerView) ViewFinder.findChildViewById(inflate, R.id.recyAudios);
        if (lsRecyclerView != null) {
            // The root must be an LsConstraintView, or this cast throws ClassCastException.
            return new RecyclerLayoutBinding((LsConstraintView)inflate, lsRecyclerView);
        }
        final int id = R.id.recyAudios;
        // getResourceName gives the full resource name of the missing id, so the message names
        // exactly which view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
