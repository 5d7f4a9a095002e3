/*
 * Binds a linear root holding a card, a DynamicTextView, a recycler and a second card, built
 * either from caller-supplied views or by inflate. inflate first adds the root to the parent if
 * asked, then looks up six children in a fixed order. The first lookup that returns null stops the
 * chain and its id is reported in a NullPointerException. The binding is built only when all six
 * are found.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsLinearView;
import com.basic.common.widget.scroll.LsRecyclerView;
import com.galnobex.openai.chatgpt.common.widget.DynamicTextView;

import androidx.viewbinding.ViewBinding;

public final class DynamicTextCardBinding implements ViewBinding {
    @NonNull
    public final LsLinearView root;
    @NonNull
    public final LsRecyclerView recyclerView;
    @NonNull
    public final LsCardView secondCardView;
    @NonNull
    public final DynamicTextView dynamicTextView;
    @NonNull
    public final LsCardView cardView;
    /**
     * The arguments come in the order inflate passes them (card, text view, recycler, second
     * card), which differs from the field order.
     */
    public DynamicTextCardBinding(@NonNull final LsLinearView root,
            @NonNull final LsCardView cardView,
            @NonNull final DynamicTextView dynamicTextView,
            @NonNull final LsRecyclerView recyclerView,
            @NonNull final LsCardView secondCardView) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.secondCardView = secondCardView;
        this.dynamicTextView = dynamicTextView;
        this.cardView = cardView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static DynamicTextCardBinding inflate(
            @NonNull final LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        final View root = inflater.inflate(2131558570, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id records which lookup failed first. Each else branch sets it once, then control falls
        // through to the throw. For example, if the card and text view exist but the image view
        // does not, the message names the image view's id and the recycler is never looked up.
        final int id;
        final LsCardView cardView = (LsCardView) ViewBindings.findChildViewById(root, 2131361880);
        if (cardView != null) {
            final DynamicTextView dynamicTextView = (DynamicTextView) ViewBindings.findChildViewById(root, 2131361980);
            if (dynamicTextView != null) {
                final LsImageView imageView = (LsImageView) ViewBindings.findChildViewById(root, 2131362248);
                if (imageView != null) {
                    final LsRecyclerView recyclerView = (LsRecyclerView) ViewBindings.findChildViewById(root, 2131362267);
                    if (recyclerView != null) {
                        final LsCardView secondCardView = (LsCardView) ViewBindings.findChildViewById(root, 2131362460);
                        if (secondCardView != null) {
                            final LsCardView firstCardView = (LsCardView) ViewBindings.findChildViewById(root, 2131362491);
                            if (firstCardView != null) {
                                // Reached only after all six lookups have returned non-null. The
                                // root is cast to LsLinearView, so a layout with another root
                                // class fails here with ClassCastException.
                                return new DynamicTextCardBinding((LsLinearView) root, cardView, dynamicTextView, recyclerView, secondCardView);
                            }
                            id = 2131362491;
                        } else {
                            id = 2131362460;
                        }
                    } else {
                        id = 2131362267;
                    }
                } else {
                    id = 2131362248;
                }
            } else {
                id = 2131361980;
            }
        } else {
            id = 2131361880;
        }
        // Reached only after a null lookup; getResourceName converts the recorded id into a
        // readable resource name for the message.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
