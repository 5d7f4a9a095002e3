/*
 * Holds a linear root with a Lottie animation view and a text view. inflate does no lookups here;
 * it passes its arguments to PartTextBinding.INFLATER and casts what comes back.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.airbnb.lottie.LottieAnimationView;
import com.basic.common.widget.LsLinearView;
import com.basic.common.widget.LsTextView;

import androidx.viewbinding.ViewBinding;

public final class LottieLinearBinding implements ViewBinding {
    @NonNull
    public final LsLinearView root;
    @NonNull
    public final LottieAnimationView animationView;
    @NonNull
    public final LsTextView textView;

    /**
     * The text view comes before the animation view in the arguments, the reverse of the field
     * order.
     */
    public LottieLinearBinding(@NonNull final LsLinearView root,
            @NonNull final LsTextView textView,
            @NonNull final LottieAnimationView animationView) {
        this.root = root;
        this.textView = textView;
        this.animationView = animationView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    // Inflates the layout of the message part (PartTextBinding).
    public static LottieLinearBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup parent, boolean attachToParent) {
        // The inflater, parent and flag are passed through unchanged. The cast throws
        // ClassCastException unless INFLATER returns a LottieLinearBinding.
        return (LottieLinearBinding) app.chat.parts.PartTextBinding.INFLATER.invoke(inflater, parent, attachToParent);
    }
}
