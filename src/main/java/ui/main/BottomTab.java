/*
 * Pairs a bottom-bar click target with its icon as a value object: equals compares both views with
 * their own equals, hashCode combines the two hashes, and toString prints both.
 */
package ui.main;

import com.basic.common.widget.LsConstraintView;
import com.basic.common.widget.LsImageView;

public final class BottomTab {
    public final LsConstraintView viewClicks;
    public final LsImageView image;

    public BottomTab(LsConstraintView viewClicks, LsImageView image) {
        this.viewClicks = viewClicks;
        this.image = image;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BottomTab)) {
            return false;
        }
        BottomTab bottomTab = (BottomTab) obj;
        if (!this.viewClicks.equals(bottomTab.viewClicks)) {
            return false;
        }
        if (!this.image.equals(bottomTab.image)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null, as they are dereferenced here; e.g. hashes 2 and 5 give 5
        // + 2 * 31 = 67, and overflow wraps silently.
        return this.image.hashCode() + (this.viewClicks.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "BottomTab(viewClicks=" + this.viewClicks + ", image=" + this.image + ")";
    }
}
