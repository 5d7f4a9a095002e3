/*
 * Binds a constraint root that holds a text view and a card view. The binding is built either from
 * views the caller passes in or by inflate, which finds both children by id and throws if either
 * one is missing.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsTextView;

import androidx.viewbinding.ViewBinding;

public final class CardTextBinding implements ViewBinding {
    @NonNull
    public final LsConstraintView root;
    @NonNull
    public final LsCardView cardView;
    @NonNull
    public final LsTextView textView;

    /**
     * The text view comes before the card view here, the reverse of the field order, to match what
     * inflate passes.
     */
    public CardTextBinding(@NonNull final LsConstraintView root,
            @NonNull final LsTextView textView,
            @NonNull final LsCardView cardView) {
        this.root = root;
        this.cardView = cardView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CardTextBinding inflate(
            @NonNull final LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the parent supply layout params without
        // adding the view. The view is added only when attachToParent is true, and that happens
        // before the lookups, so a failed lookup still leaves it attached.
        final View root = inflater.inflate(2131558487, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        final int id;
        final LsTextView textView = (LsTextView) ViewBindings.findChildViewById(root, 2131361996);
        if (textView != null) {
            final LsCardView cardView = (LsCardView) ViewBindings.findChildViewById(root, 2131362477);
            if (cardView != null) {
                return new CardTextBinding((LsConstraintView) root, textView, cardView);
            }
            // The text view is checked first, so if both children are absent the message names the
            // text view's id.
            id = 2131362477;
        } else {
            id = 2131361996;
        }
        // getResourceName turns the numeric id into its package:type/entry name for the exception
        // message.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
