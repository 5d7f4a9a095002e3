/*
 * Inflates item_part_code and wraps its code part's views, so callers use fields instead of
 * repeated lookups. inflate finds each child by id under the new root and passes them with it to
 * the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.basic.common.widget.LsLinearView;
import com.basic.common.widget.LsTextView;
import com.galnobex.openai.chatgpt.R;

/** Binding of a code part of a message (item_part_code): its title line, its code and their card. */
public final class TextBlockBinding implements ViewBinding {
    public final LsLinearView root;
    public final LsTextView titleView;
    public final LsTextView textView;
    public final View message_text_content;

    public TextBlockBinding(LsLinearView root, LsTextView titleView, LsTextView textView, View messageTextContent) {
        this.root = root;
        this.titleView = titleView;
        this.textView = textView;
        this.message_text_content = messageTextContent;
    }

    @Override
    public View getRoot() {
        return root;
    }

    /**
     * The inflater never attaches the view itself. The layout gets the parent's layout params, and
     * the view is added only when attachToParent is true; in that case parent must not be null.
     */
    public static TextBlockBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_part_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The cast needs item_part_code's top view to be an LsLinearView. A child id the layout
        // lacks leaves that field null rather than raising an error.
        return new TextBlockBinding((LsLinearView) root, root.findViewById(R.id.titleView), root.findViewById(R.id.textView),
                root.findViewById(R.id.message_text_content));
    }
}
