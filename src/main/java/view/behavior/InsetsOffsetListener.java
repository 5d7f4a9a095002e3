/*
 * Insets listener that adds the top inset to stored base values instead of the view's current
 * ones, so repeated callbacks don't pile up.
 */
package view.behavior;

import android.view.View;

import compat.InsetsCompat;
import compat.InsetsListener;

/**
 * Grows a {@link View}'s height (when set) and top padding by the top inset it receives.
 */
public final class InsetsOffsetListener implements InsetsListener {

    /**
     * Base height; a negative value leaves the height alone, and the one-argument constructor's 0
     * sets the height to the inset.
     */
    public int initialTop;
    /**
     * Base top padding despite the name; with 16 and a 24 inset, top padding becomes 40.
     */
    public int initialLeft;
    public final View view;

    public InsetsOffsetListener(View view) {
        this.view = view;
    }

    @Override
    public InsetsCompat onApplyWindowInsets(View v, InsetsCompat insets) {
        int top = insets.impl.getInsets(7).top;
        View view = this.view;
        if (this.initialTop >= 0) {
            view.getLayoutParams().height = this.initialTop + top;
            view.setLayoutParams(view.getLayoutParams());
        }
        view.setPadding(view.getPaddingLeft(), this.initialLeft + top, view.getPaddingRight(), view.getPaddingBottom());
        return insets;
    }

    public InsetsOffsetListener(View view, int initialTop, int initialLeft) {
        this.initialTop = initialTop;
        this.view = view;
        this.initialLeft = initialLeft;
    }

}
