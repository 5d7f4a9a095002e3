/*
 * CoordinatorLayout behavior that lays out its child through layoutChild, then records the child's
 * top and left in an InsetsOffsetListener and shifts the child back to those bases.
 */
package view.behavior;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import coordinator.CoordinatorBehavior;

public abstract class ViewOffsetBehavior extends CoordinatorBehavior {

    /**
     * Made on first layout and bound to that child.
     */
    public InsetsOffsetListener offsetHelper;

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // First let subclasses layout the view
        layoutChild(parent, child, layoutDirection);

        // Now offset it if we need to
        if (this.offsetHelper == null) {
            this.offsetHelper = new InsetsOffsetListener(child);
        }

        InsetsOffsetListener helper = this.offsetHelper;
        View view = helper.view;
        helper.initialTop = view.getTop();
        helper.initialLeft = view.getLeft();

        helper = this.offsetHelper;
        View view2 = helper.view;
        int target = 0;
        // The bases were just read from this view, so both offsets come out 0 and the child stays
        // where layoutChild put it.
        int offset = target - (view2.getTop() - helper.initialTop);
        view2.offsetTopAndBottom(offset);

        int offset2 = target - (view2.getLeft() - helper.initialLeft);
        view2.offsetLeftAndRight(offset2);

        // Returning true tells CoordinatorLayout the child is already laid out.
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        parent.q(child, layoutDirection);
    }

}
