package attrs;

import ui.chip.attrs.ChipAttrs;

/**
 * Attribute tables of LsCardView and LsConstraintView (the app's styleables are kept in ChipAttrs).
 */
public final class Styleable {
    /** LsCardView: card background colour key, stroke colour key. */
    public static final int[] lsCardView = ChipAttrs.chipSizeAttrs;

    /** LsConstraintView: background colour key. */
    public static final int[] lsConstraintView = ChipAttrs.chipPaddingAttrs;

    /**
     * Each table is the same array as its ChipAttrs field, so a change to one shows in the other.
     */
    private Styleable() {
    }
}
