/*
 * Reacts to font loading for one of two targets, chosen by kind. With kind 0 the target is a Chip:
 * a retrieved font makes it set its text again, taking the chip drawable's text when
 * shouldDrawText is set, and then relayout and redraw, while a failure does nothing. Any other
 * kind treats the target as a TextDrawableHelper, marks its text width dirty and, if
 * helper.delegate.get() returns a delegate, makes that ChipDrawable recompute its size and
 * invalidate.
 */
package ui.chip;

import android.graphics.Typeface;

import com.google.android.material.chip.Chip;

import text.TextDrawableDelegate;
import text.TextDrawableHelper;

import util.FontCallback;

public final class ChipCallback extends FontCallback {
    public final int kind;
    public final Object target;

    public ChipCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private final void ignoreReason(int reason) {
    }

    @Override
    public final void onFontRetrievalFailed(int reason) {
        switch (this.kind) {
            case 0:
                break;
            default:
                // The target and the delegate are cast by kind, so they must be a
                // TextDrawableHelper and a ChipDrawable here.
                TextDrawableHelper helper = (TextDrawableHelper) this.target;
                helper.textWidthDirty = true;
                TextDrawableDelegate delegate = (TextDrawableDelegate) helper.delegate.get();
                if (delegate != null) {
                    ChipDrawable drawable = (ChipDrawable) delegate;
                    drawable.onSizeChange();
                    drawable.invalidateSelf();
                }
                break;
        }
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        switch (this.kind) {
            case 0:
                Chip chip = (Chip) this.target;
                ChipDrawable chipDrawable = chip.n;
                chip.setText(chipDrawable.shouldDrawText ? chipDrawable.text : chip.getText());
                chip.requestLayout();
                chip.invalidate();
                break;
            default:
                // A font resolved synchronously triggers nothing on this path; only an
                // asynchronous arrival resizes and redraws the drawable.
                if (!fontResolvedSynchronously) {
                    TextDrawableHelper helper = (TextDrawableHelper) this.target;
                    helper.textWidthDirty = true;
                    TextDrawableDelegate delegate = (TextDrawableDelegate) helper.delegate.get();
                    if (delegate != null) {
                        ChipDrawable drawable = (ChipDrawable) delegate;
                        drawable.onSizeChange();
                        drawable.invalidateSelf();
                    }
                }
                break;
        }
    }
}
