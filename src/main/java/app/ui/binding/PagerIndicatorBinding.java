/*
 * Holds the views of a paged screen under one constraint root: a ViewPager2, a PageIndicatorView,
 * eight cards, three images and five text views. All nineteen views, root included, go to the
 * constructor and are stored as final fields. There is no inflate or bind method, so whoever
 * builds this binding must find the views first.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.basic.common.widget.LsCardView;
import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsTextView;
import com.rd.PageIndicatorView;

import androidx.viewbinding.ViewBinding;

public final class PagerIndicatorBinding implements ViewBinding {
    @NonNull
    public final LsConstraintView root;
    @NonNull
    public final LsCardView cardView1;
    @NonNull
    public final LsCardView cardView2;
    @NonNull
    public final LsCardView cardView3;
    @NonNull
    public final LsCardView cardView4;
    @NonNull
    public final LsImageView imageView1;
    @NonNull
    public final LsImageView imageView2;
    @NonNull
    public final LsImageView imageView3;
    /**
     * The indicator and the pager are separate fields and nothing here links them. Keeping the
     * indicator on the pager's current page is up to the caller.
     */
    @NonNull
    public final PageIndicatorView indicatorView;
    @NonNull
    public final LsTextView textView1;
    @NonNull
    public final LsTextView textView2;
    @NonNull
    public final LsTextView textView3;
    @NonNull
    public final LsTextView textView4;
    @NonNull
    public final LsTextView textView5;
    @NonNull
    public final LsCardView cardView5;
    @NonNull
    public final LsCardView cardView6;
    @NonNull
    public final ViewPager2 pagerView;
    @NonNull
    public final LsCardView cardView7;
    @NonNull
    public final LsCardView cardView8;

    /**
     * Numbered fields of one type, such as cardView1 to cardView8, are told apart only by argument
     * position. Passing two cards in the wrong slots compiles and binds the wrong views.
     */
    public PagerIndicatorBinding(@NonNull final LsConstraintView root,
            @NonNull final LsCardView cardView1,
            @NonNull final LsCardView cardView2,
            @NonNull final LsCardView cardView3,
            @NonNull final LsCardView cardView4,
            @NonNull final LsImageView imageView1,
            @NonNull final LsImageView imageView2,
            @NonNull final LsImageView imageView3,
            @NonNull final PageIndicatorView indicatorView,
            @NonNull final LsTextView textView1,
            @NonNull final LsTextView textView2,
            @NonNull final LsTextView textView3,
            @NonNull final LsTextView textView4,
            @NonNull final LsTextView textView5,
            @NonNull final LsCardView cardView5,
            @NonNull final LsCardView cardView6,
            @NonNull final ViewPager2 pagerView,
            @NonNull final LsCardView cardView7,
            @NonNull final LsCardView cardView8) {
        this.root = root;
        this.cardView1 = cardView1;
        this.cardView2 = cardView2;
        this.cardView3 = cardView3;
        this.cardView4 = cardView4;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.indicatorView = indicatorView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.cardView5 = cardView5;
        this.cardView6 = cardView6;
        this.pagerView = pagerView;
        this.cardView7 = cardView7;
        this.cardView8 = cardView8;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the constraint root given to the constructor; that is the view to place in a
        // parent or window.
        return root;
    }
}
