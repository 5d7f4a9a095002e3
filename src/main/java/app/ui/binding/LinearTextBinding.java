/*
 * Wraps a plain LinearLayout root and the one text view it holds, both supplied by the caller.
 * getRoot returns the layout itself.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.basic.common.widget.LsTextView;

import androidx.viewbinding.ViewBinding;

public final class LinearTextBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final LsTextView textView;

    public LinearTextBinding(@NonNull final LinearLayout root,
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
