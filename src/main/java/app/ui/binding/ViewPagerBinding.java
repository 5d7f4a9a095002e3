/*
 * Gathers the views of a paged layout under one constraint root: a ViewPager2, a plain view, five
 * inner constraint views and five image views. All of them are passed to the constructor and
 * stored as final fields; there is no inflate method, so the caller must find the views first.
 * getRoot returns the outer root, which is separate from constraintView1 to constraintView5.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;
import com.basic.common.widget.LsView;

import androidx.viewbinding.ViewBinding;

public final class ViewPagerBinding implements ViewBinding {
    @NonNull
    public final LsConstraintView root;
    @NonNull
    public final LsView view;
    @NonNull
    public final LsConstraintView constraintView1;
    @NonNull
    public final LsConstraintView constraintView2;
    @NonNull
    public final LsConstraintView constraintView3;
    @NonNull
    public final LsConstraintView constraintView4;
    @NonNull
    public final LsConstraintView constraintView5;
    @NonNull
    public final LsImageView imageView1;
    @NonNull
    public final LsImageView imageView2;
    @NonNull
    public final LsImageView imageView3;
    @NonNull
    public final LsImageView imageView4;
    @NonNull
    public final LsImageView imageView5;
    /**
     * The pager is held beside the five images and containers, and nothing here ties a page to any
     * of them. Updating those views as pages change is up to the caller.
     */
    @NonNull
    public final ViewPager2 viewPager;

    /**
     * The images come before the pager and the containers come last, which differs from the field
     * order. The numbered arguments of one type are matched only by position, so swapping two
     * still compiles but binds the wrong view.
     */
    public ViewPagerBinding(@NonNull final LsConstraintView root,
            @NonNull final LsView view,
            @NonNull final LsImageView imageView1,
            @NonNull final LsImageView imageView2,
            @NonNull final LsImageView imageView3,
            @NonNull final LsImageView imageView4,
            @NonNull final LsImageView imageView5,
            @NonNull final ViewPager2 viewPager,
            @NonNull final LsConstraintView constraintView1,
            @NonNull final LsConstraintView constraintView2,
            @NonNull final LsConstraintView constraintView3,
            @NonNull final LsConstraintView constraintView4,
            @NonNull final LsConstraintView constraintView5) {
        this.root = root;
        this.view = view;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.viewPager = viewPager;
        this.constraintView1 = constraintView1;
        this.constraintView2 = constraintView2;
        this.constraintView3 = constraintView3;
        this.constraintView4 = constraintView4;
        this.constraintView5 = constraintView5;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
