/*
 * Holds the linear root of a preference row's inner layout and its three children, as found and
 * passed in by the code that inflated it. getRoot returns that root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.basic.common.widget.LsFrameView;
import com.basic.common.widget.LsLinearView;
import com.basic.common.widget.LsTextView;

/**
 * Binding of view_preference, the inside of a preference row: title, summary and the frame that
 * holds the row's widget.
 */
public final class PreferenceViewBinding implements ViewBinding {
    @NonNull
    public final LsLinearView root;
    @NonNull
    public final LsTextView title;
    @NonNull
    public final LsTextView summary;
    @NonNull
    public final LsFrameView widgetFrame;

    /**
     * title and summary share a type, so passing them in the wrong order compiles and swaps the
     * texts.
     */
    public PreferenceViewBinding(@NonNull final LsLinearView root, @NonNull final LsTextView title,
            @NonNull final LsTextView summary, @NonNull final LsFrameView widgetFrame) {
        this.root = root;
        this.title = title;
        this.summary = summary;
        this.widgetFrame = widgetFrame;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
