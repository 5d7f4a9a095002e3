/*
 * Binds one history row. inflate creates item_history, optionally attaches it and looks up its
 * title, last-message and menu views, which getRoot and the three fields then expose to callers.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsTextView;
import com.galnobex.openai.chatgpt.R;

/**
 * Binding of one conversation of the history tab (item_history).
 */
public final class ItemHistoryBinding implements ViewBinding {
    public final LsCardView root;
    public final LsTextView title;
    public final LsTextView lastMessage;
    /** Opens the item sheet (rename, delete). */
    public final LsImageView menu;

    public ItemHistoryBinding(LsCardView root, LsTextView title, LsTextView lastMessage, LsImageView menu) {
        this.root = root;
        this.title = title;
        this.lastMessage = lastMessage;
        this.menu = menu;
    }

    @Override
    public LsCardView getRoot() {
        return root;
    }

    public static ItemHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The ids topicTitle, topicLastMessage and topicMenu feed the fields title, lastMessage
        // and menu. Unlike HistoryBinding.require, no result is checked here, so an id absent from
        // the layout leaves its field null rather than throwing.
        return new ItemHistoryBinding((LsCardView) root,
                (LsTextView) ViewBindings.findChildViewById(root, R.id.topicTitle),
                (LsTextView) ViewBindings.findChildViewById(root, R.id.topicLastMessage),
                (LsImageView) ViewBindings.findChildViewById(root, R.id.topicMenu));
    }
}
