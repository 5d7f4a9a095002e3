/*
 * Wraps a constraint root and the one text view it holds, both supplied by the caller. getRoot
 * returns the root, and textView gives direct access to the label.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsTextView;

import androidx.viewbinding.ViewBinding;

public final class TextRootBinding implements ViewBinding {
    @NonNull
    public final LsConstraintView root;
    @NonNull
    public final LsTextView textView;
    public TextRootBinding(@NonNull final LsConstraintView root,
            @NonNull final LsTextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
