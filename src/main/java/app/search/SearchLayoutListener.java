/*
 * Layout-change listener whose behavior is chosen by kind. For any kind other than 0, it sets the
 * drop-down offset and width of the SearchView's AutoCompleteTextView to match the view in
 * searchView.G, allowing for the drop-down background's padding and an optional extra offset.
 */
package app.search;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.SearchView;

import com.google.android.material.bottomappbar.BottomAppBar;

import j.y1;

public final class SearchLayoutListener implements View.OnLayoutChangeListener {
    public final int kind;
    public final Object owner;

    public SearchLayoutListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // One listener class serves two owners, selected by kind.
        switch (this.kind) {
            case 0:
                ((BottomAppBar.Behavior) this.owner).getClass();
                throw null;
            default:
                SearchView searchView = (SearchView) this.owner;
                View dropDownAnchor = searchView.G;
                // Layouts where that view is 0 or 1 px wide are skipped.
                if (dropDownAnchor.getWidth() > 1) {
                    Resources resources = searchView.getContext().getResources();
                    int paddingLeft = searchView.A.getPaddingLeft();
                    Rect rect = new Rect();
                    boolean layoutRtl = y1.a(searchView);
                    // The extra offset is the sum of two dimension resources when searchView.V is
                    // true, and 0 otherwise.
                    int iconOffset = searchView.V ? resources.getDimensionPixelSize(2131165985) + resources.getDimensionPixelSize(2131165986) : 0;
                    AutoCompleteTextView autoCompleteTextView = searchView.y;
                    autoCompleteTextView.getDropDownBackground().getPadding(rect);
                    // Example: with rect.left 8, rect.right 8, paddingLeft 16, width 400 and no
                    // extra offset, the offset is 16 - 8 = 8 when y1.a is false and -8 when it is
                    // true; the width is 400 + 8 + 8 - 16 = 400.
                    autoCompleteTextView.setDropDownHorizontalOffset(layoutRtl ? -rect.left : paddingLeft - (rect.left + iconOffset));
                    autoCompleteTextView.setDropDownWidth((dropDownAnchor.getWidth() + rect.left) + rect.right + iconOffset - paddingLeft);
                }
                return;
        }
    }
}
