/*
 * Pairs a constraint root with two text views from the caller. textView1 and textView2 share a
 * type, so the constructor argument order alone decides which is which. getRoot returns the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsTextView;

import androidx.viewbinding.ViewBinding;

public final class TextPairBinding implements ViewBinding {
    @NonNull
    public final LsConstraintView root;
    @NonNull
    public final LsTextView textView1;
    @NonNull
    public final LsTextView textView2;

    public TextPairBinding(@NonNull final LsConstraintView root,
            @NonNull final LsTextView textView1,
            @NonNull final LsTextView textView2) {
        this.root = root;
        this.textView1 = textView1;
        this.textView2 = textView2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
