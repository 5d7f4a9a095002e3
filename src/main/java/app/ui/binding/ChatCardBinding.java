/*
 * Gives a message row's adapter typed handles on the item_chat_card views, inflated with or
 * without attaching to the list's parent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsTextView;
import com.basic.common.widget.scroll.LsRecyclerView;
import com.galnobex.openai.chatgpt.R;

/**
 * Binding of a message row in the card form (item_chat_card): a title, the message's parts, a
 * loader while its reply is on its way, and speak, copy and share buttons.
 */
public final class ChatCardBinding implements ViewBinding {
    public final LsConstraintView root;
    public final LsImageView ivText;
    public final LsImageView ivCopy;
    public final LsImageView ivPin;
    public final View viewLoading;
    public final View viewContent;
    public final LsRecyclerView rvImages;
    public final LsTextView tvTitle;

    public ChatCardBinding(LsConstraintView root, LsImageView ivText, LsImageView ivCopy, LsImageView ivPin,
            View viewLoading, View viewContent, LsRecyclerView rvImages, LsTextView tvTitle) {
        this.root = root;
        this.ivText = ivText;
        this.ivCopy = ivCopy;
        this.ivPin = ivPin;
        this.viewLoading = viewLoading;
        this.viewContent = viewContent;
        this.rvImages = rvImages;
        this.tvTitle = tvTitle;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Views are found with findViewById and no null check, so an id missing from the layout leaves
     * its field null instead of failing here.
     */
    public static ChatCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the parent's layout params apply; the
        // view is added only afterwards when asked, and a null parent with attachToParent true
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_chat_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return new ChatCardBinding((LsConstraintView) root, root.findViewById(R.id.ivText), root.findViewById(R.id.ivCopy),
                root.findViewById(R.id.ivPin), root.findViewById(R.id.viewLoading), root.findViewById(R.id.viewContent),
                root.findViewById(R.id.rvImages), root.findViewById(R.id.tvTitle));
    }
}
