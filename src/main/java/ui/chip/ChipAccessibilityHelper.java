/*
 * Exposes a Chip to accessibility services as up to two virtual views through
 * ExploreByTouchHelper. getVisibleVirtualViews always reports id 0 and adds id 1 only when
 * chip.c() is true, the chip drawable's closeIconVisible is set and chip.q is non-null.
 * onPopulateNodeForVirtualView then fills id 1 as a clickable close-icon node and gives any other
 * id an empty node.
 */
package ui.chip;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.accessibility.AccessibilityNodeInfo;

import com.google.android.material.chip.Chip;

import java.util.ArrayList;

import node.NodeAction;
import node.NodeInfo;

import touch.ExploreByTouchHelper;

public final class ChipAccessibilityHelper extends ExploreByTouchHelper {
    public final Chip chip;

    public ChipAccessibilityHelper(Chip chip, Chip host) {
        super(host);
        this.chip = chip;
    }

    @Override
    public final void getVisibleVirtualViews(ArrayList arrayList) {
        arrayList.add(0);
        Rect rect = Chip.F;
        Chip chip = this.chip;
        if (chip.c()) {
            ChipDrawable drawable = chip.n;
            boolean hasCloseIcon = false;
            if ((drawable != null && drawable.closeIconVisible) && chip.q != null) {
                hasCloseIcon = true;
            }
            if (hasCloseIcon) {
                arrayList.add(1);
            }
        }
    }

    @Override
    public final void onPopulateNodeForVirtualView(int virtualViewId, NodeInfo node) {
        AccessibilityNodeInfo accessibilityNodeInfo = node.info;
        if (virtualViewId == 1) {
            Chip chip = this.chip;
            CharSequence closeIconContentDescription = chip.getCloseIconContentDescription();
            // An explicit close-icon description wins; otherwise one is formatted from string
            // resource 2131952073 with the chip text, using "" when the text is null or empty, and
            // then trimmed.
            if (closeIconContentDescription != null) {
                accessibilityNodeInfo.setContentDescription(closeIconContentDescription);
            } else {
                CharSequence text = chip.getText();
                Context context = chip.getContext();
                Object[] formatArgs = new Object[1];
                if (TextUtils.isEmpty(text)) {
                    text = "";
                }
                formatArgs[0] = text;
                accessibilityNodeInfo.setContentDescription(context.getString(2131952073, formatArgs).trim());
            }
            // Bounds come from Chip.a(chip); the node offers a click action and mirrors the chip's
            // enabled state.
            accessibilityNodeInfo.setBoundsInParent(Chip.a(chip));
            node.addAction(NodeAction.ACTION_CLICK);
            accessibilityNodeInfo.setEnabled(chip.isEnabled());
        } else {
            // Every id other than 1 gets an empty description and the shared Chip.F rectangle as
            // its bounds.
            accessibilityNodeInfo.setContentDescription("");
            accessibilityNodeInfo.setBoundsInParent(Chip.F);
        }
    }
}
