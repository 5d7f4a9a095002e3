/*
 * Inflates the attachment-file row and wraps its views in an ItemAttachmentFileBinding, exposed as
 * a three-argument function so list adapters can build view holders from the shared INSTANCE. The
 * layout is always inflated unattached and is added to the parent by hand only when the third
 * argument is true. Each required child is then looked up in turn, and a missing one ends in an
 * exception that names it.
 */
package app.chat.compose;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import app.ui.binding.ItemAttachmentFileBinding;
import app.util.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsTextView;
import com.basic.common.widget.LsView;
import com.galnobex.openai.chatgpt.R;

import java.io.Serializable;

public final class AttachmentFileBinder extends FunctionReferenceImpl implements Function3 {
    /**
     * The arity 3 and the signature describe the referenced inflate function; the object holds no
     * state, so one instance serves every caller.
     */
    public static final AttachmentFileBinder INSTANCE = new AttachmentFileBinder(3, ItemAttachmentFileBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/galnobex/openai/chatgpt/databinding/ItemAttachmentFileBinding;", 0);

    public AttachmentFileBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater layoutInflater = (LayoutInflater) inflaterArg;
        ViewGroup viewGroup = (ViewGroup) parentArg;
        boolean z = (Boolean) attachArg;
        View inflate = layoutInflater.inflate(R.layout.item_attachment_file, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        // i always holds the id being checked, so when a lookup fails the exception names that
        // view; for example, it names tv_size when every earlier view was found.
        int i = R.id.btn_click;
        // btn_click and viewGroup are only checked for presence; the binding keeps the root and
        // the four other views.
        if (((LsView) ViewFinder.findView(inflate, R.id.btn_click)) != null) {
            i = R.id.iv_file_state;
            LsImageView lsImageView = (LsImageView) ViewFinder.findView(inflate, R.id.iv_file_state);
            if (lsImageView != null) {
                i = R.id.tv_display_name;
                LsTextView lsTextView = (LsTextView) ViewFinder.findView(inflate, R.id.tv_display_name);
                if (lsTextView != null) {
                    i = R.id.tv_ext;
                    LsImageView lsImageView2 = (LsImageView) ViewFinder.findView(inflate, R.id.tv_ext);
                    if (lsImageView2 != null) {
                        i = R.id.tv_size;
                        LsTextView lsTextView2 = (LsTextView) ViewFinder.findView(inflate, R.id.tv_size);
                        if (lsTextView2 != null) {
                            i = R.id.viewGroup;
                            if (((LsCardView) ViewFinder.findView(inflate, R.id.viewGroup)) != null) {
                                return new ItemAttachmentFileBinding((LsConstraintView) inflate, lsImageView, lsTextView, lsImageView2, lsTextView2);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
