package app.menu;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Opens the language sheet at its full height as soon as it shows, so the whole list is in view
 * without a first drag.
 */
public final class LanguageSheetShowListener implements DialogInterface.OnShowListener {
    public final LanguageSheetFragment fragment;

    public LanguageSheetShowListener(LanguageSheetFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        // A dialog without the Material sheet view keeps its default state; nothing is forced.
        View sheet = ((BottomSheetDialog) dialog).findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
            // Without this a drag down from expanded could settle at the collapsed height instead
            // of closing.
            behavior.setSkipCollapsed(true);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
