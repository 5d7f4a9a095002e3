/*
 * Binds a constraint layout that combines an image, a recycler, two cards, two text views and two
 * plain views. inflate optionally adds the root to the parent, then checks eleven children one
 * after another, starting with a Barrier and ending with two linear views. The first null stops
 * the chain. When all are found, the constructor receives the root and eight children and the
 * binding is returned; otherwise a NullPointerException names the missing id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsLinearView;
import com.basic.common.widget.LsTextView;
import com.basic.common.widget.LsView;
import com.basic.common.widget.scroll.LsRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ImageRecyclerBinding implements ViewBinding {
    @NonNull
    public final LsConstraintView root;
    @NonNull
    public final LsCardView firstCardView;
    @NonNull
    public final LsCardView secondCardView;
    @NonNull
    public final LsImageView imageView;
    @NonNull
    public final LsRecyclerView recyclerView;
    @NonNull
    public final LsView firstView;
    @NonNull
    public final LsView secondView;
    @NonNull
    public final LsTextView primaryTextView;
    @NonNull
    public final LsTextView secondaryTextView;

    /**
     * The argument order follows the lookups in inflate (image, recycler, cards, texts, plain
     * views) rather than the field order. Several arguments share a type, so swapping two of them
     * still compiles but binds the wrong view.
     */
    public ImageRecyclerBinding(@NonNull final LsConstraintView root,
            @NonNull final LsImageView imageView,
            @NonNull final LsRecyclerView recyclerView,
            @NonNull final LsCardView firstCardView,
            @NonNull final LsCardView secondCardView,
            @NonNull final LsTextView primaryTextView,
            @NonNull final LsTextView secondaryTextView,
            @NonNull final LsView firstView,
            @NonNull final LsView secondView) {
        this.root = root;
        this.firstCardView = firstCardView;
        this.secondCardView = secondCardView;
        this.recyclerView = recyclerView;
        this.imageView = imageView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static ImageRecyclerBinding inflate(
            @NonNull final LayoutInflater inflater, @NonNull ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the parent only provides layout params. The addView call runs
        // before any lookup, so if a child is missing and attachToParent is true, the root is
        // already in the parent when the exception is thrown.
        final View root = inflater.inflate(2131558569, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is final and is set exactly once, in the else branch just below the deepest lookup
        // that succeeded. Definite assignment makes every path either return or set it before the
        // throw.
        final int id;
        // The Barrier is checked first. A layout lacking it reports the barrier's id even if later
        // views are also absent.
        final Barrier barrier = (Barrier) ViewBindings.findChildViewById(root, 2131361891);
        if (barrier != null) {
            final LsImageView imageView = (LsImageView) ViewBindings.findChildViewById(root, 2131362000);
            if (imageView != null) {
                final LsRecyclerView recyclerView = (LsRecyclerView) ViewBindings.findChildViewById(root, 2131362275);
                if (recyclerView != null) {
                    final LsCardView firstCardView = (LsCardView) ViewBindings.findChildViewById(root, 2131362389);
                    if (firstCardView != null) {
                        final LsCardView secondCardView = (LsCardView) ViewBindings.findChildViewById(root, 2131362390);
                        if (secondCardView != null) {
                            // Views of the same type are matched by id, not by position in the
                            // layout. The first text lookup always becomes primaryTextView and the
                            // next one secondaryTextView, and the two cards and two plain views
                            // are matched the same way.
                            final LsTextView primaryTextView = (LsTextView) ViewBindings.findChildViewById(root, 2131362442);
                            if (primaryTextView != null) {
                                final LsTextView secondaryTextView = (LsTextView) ViewBindings.findChildViewById(root, 2131362443);
                                if (secondaryTextView != null) {
                                    final LsView firstView = (LsView) ViewBindings.findChildViewById(root, 2131362481);
                                    if (firstView != null) {
                                        final LsView secondView = (LsView) ViewBindings.findChildViewById(root, 2131362482);
                                        if (secondView != null) {
                                            final LsLinearView textLinearView = (LsLinearView) ViewBindings.findChildViewById(root, 2131362510);
                                            if (textLinearView != null) {
                                                final LsLinearView firstLinearView = (LsLinearView) ViewBindings.findChildViewById(root, 2131362511);
                                                if (firstLinearView != null) {
                                                    // Reached only when all eleven lookups return
                                                    // non-null. The root is cast to LsConstraintView, so
                                                    // a layout with another root class fails here with
                                                    // ClassCastException.
                                                    return new ImageRecyclerBinding((LsConstraintView) root, imageView, recyclerView, firstCardView, secondCardView, primaryTextView, secondaryTextView, firstView, secondView);
                                                }
                                                id = 2131362511;
                                            } else {
                                                id = 2131362510;
                                            }
                                        } else {
                                            id = 2131362482;
                                        }
                                    } else {
                                        id = 2131362481;
                                    }
                                } else {
                                    id = 2131362443;
                                }
                            } else {
                                id = 2131362442;
                            }
                        } else {
                            id = 2131362390;
                        }
                    } else {
                        id = 2131362389;
                    }
                } else {
                    id = 2131362275;
                }
            } else {
                id = 2131362000;
            }
        } else {
            id = 2131361891;
        }
        // Example: if the recycler lookup fails, id holds the recycler's id and the message reads
        // "Missing required view with ID: " followed by that resource name.
        final String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
