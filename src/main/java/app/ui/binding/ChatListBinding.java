/*
 * Keeps the views of one inflated item_chat_list row in final fields, so callers look each child
 * up once and then reach it directly. inflate builds the row, optionally adds it to the parent,
 * finds the six children by id and passes them with the root to the constructor. getRoot returns
 * that root.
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
 * Binding of a message row in the list form (item_chat_list): the message's parts and speak, copy
 * and share buttons.
 */
public final class ChatListBinding implements ViewBinding {
    public final LsConstraintView root;
    public final LsImageView ivPin;
    public final LsTextView ivBottom;
    public final LsImageView ivText;
    public final LsImageView ivCopy;
    public final LsImageView ivFile;
    public final LsRecyclerView rvImages;

    public ChatListBinding(LsConstraintView root, LsImageView ivPin, LsTextView ivBottom, LsImageView ivText,
            LsImageView ivCopy, LsImageView ivFile, LsRecyclerView rvImages) {
        this.root = root;
        this.ivPin = ivPin;
        this.ivBottom = ivBottom;
        this.ivText = ivText;
        this.ivCopy = ivCopy;
        this.ivFile = ivFile;
        this.rvImages = rvImages;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * Inflating with attach off still gives the row the parent's layout params, but it returns the
     * row itself. The row is then added by hand only when attachToParent is true, and that case
     * needs a non-null parent.
     */
    public static ChatListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_chat_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root must be an LsConstraintView, and each child found is cast to its parameter's
        // type.
        return new ChatListBinding((LsConstraintView) root, root.findViewById(R.id.ivPin), root.findViewById(R.id.ivBottom),
                root.findViewById(R.id.ivText), root.findViewById(R.id.ivCopy), root.findViewById(R.id.ivFile),
                root.findViewById(R.id.rvImages));
    }
}
