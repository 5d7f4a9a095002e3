package styles;

import ui.chip.attrs.ChipAttrs;

/**
 * Attribute tables of LsView and LsTextView (the app's styleables are kept in ChipAttrs).
 */
public final class Styleable {
    /** LsView: background colour key. */
    public static final int[] viewAttrs = ChipAttrs.chipBackgroundAttrs;

    /** LsTextView: text colour key, font, link colour key, text size key. */
    public static final int[] textAttrs = ChipAttrs.chipShapeAttrs;

    /**
     * Both tables are ChipAttrs' own arrays, so changing either changes both.
     */
    private Styleable() {
    }
}
