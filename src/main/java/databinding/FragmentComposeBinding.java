/*
 * Gives FragmentChatBinding a second class name and adds nothing: the constructor hands all
 * nineteen views straight to the parent in the same order, so every field and getRoot come from
 * FragmentChatBinding.
 */
package databinding;

import app.ui.binding.FragmentChatBinding;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsEditText;
import com.basic.common.widget.LsFrameView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsTextView;
import com.basic.common.widget.scroll.LsRecyclerView;

/** The chat screen's binding under the name its inflater and state updater use. */
public final class FragmentComposeBinding extends FragmentChatBinding {
    /**
     * Argument order must match the parent's constructor exactly. Neighbouring parameters share
     * types (four LsRecyclerViews, several LsCardViews), so a swap would still compile but wire
     * the wrong view.
     */
    public FragmentComposeBinding(LsConstraintView root, LsImageView back, LsEditText edtMessage, LsTextView tokenCount,
            LsRecyclerView recyclerAttachment, LsRecyclerView recyclerEmpty, LsRecyclerView recyclerSuggest,
            LsRecyclerView recyclerView, LsImageView reset, LsImageView send, LsImageView stop,
            LsConstraintView viewBottom, LsFrameView viewEmpty, LsCardView viewInput, LsCardView viewMenu,
            LsCardView viewPremium, LsCardView viewPro, LsConstraintView viewTop, LsImageView voice) {
        super(root, back, edtMessage, tokenCount, recyclerAttachment, recyclerEmpty, recyclerSuggest, recyclerView,
                reset, send, stop, viewBottom, viewEmpty, viewInput, viewMenu, viewPremium, viewPro, viewTop, voice);
    }
}
