/*
 * Turns R.layout.item_part_files into a RecyclerPanelBinding. It inflates the layout, adds the
 * root to the parent only when the flag is true, and then needs an LsRecyclerView with id panel.
 * If that view is found, the binding holds the root and the list. If it is not, inflation ends in
 * a NullPointerException.
 */
package app.chat.parts;

import app.util.ViewFinder;

import app.ui.binding.RecyclerPanelBinding;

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

public final class PartFilesBinding extends FunctionReferenceImpl implements Function3 {
    /**
     * Singleton function reference with arity 3, recording the owner class, the name "inflate" and
     * its JVM signature for Kotlin reflection.
     */
    public static final PartFilesBinding INFLATER = new PartFilesBinding(3, RecyclerPanelBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/galnobex/openai/chatgpt/databinding/ItemPartFilesBinding;", 0);
    
    public PartFilesBinding(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
    
    @Override
    public final Object invoke(final Object inflaterArg, final Object parentArg, final Object attachArg) {
        final LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        final ViewGroup viewGroup = (ViewGroup) parentArg;
        final boolean attachToParent = (Boolean) attachArg;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The parent is passed only for layout params; the manual addView below performs any
        // attachment.
        final View inflate = layoutInflater.inflate(R.layout.item_part_files, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        final LsRecyclerView lsRecyclerView = (LsRecyclerView) ViewFinder.findChildViewById(inflate, R.id.panel);
        // The root view is cast to LsConstraintView, so the layout's top element has to be of that
        // type.
        if (lsRecyclerView != null) {
            return new RecyclerPanelBinding((LsConstraintView)inflate, lsRecyclerView);
        }
        final int missingId = R.id.panel;
        // The exception text carries the resource name of panel, which tells the maintainer which
        // id the layout is missing.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }
}
