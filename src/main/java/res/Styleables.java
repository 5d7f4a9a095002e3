package res;

import ui.chip.attrs.ChipAttrs;

/**
 * Attribute tables of the themed widgets (the app's styleables are kept in ChipAttrs).
 */
public final class Styleables {
    /** LsEditText: text colour key, font, hint colour key, focus colour key, text size key. */
    public static final int[] editText = ChipAttrs.chipStateAttrs;

    /** LsFrameView: background colour key. */
    public static final int[] frameView = ChipAttrs.chipTextAttrs;

    /** LsImageView: background colour key, tint colour key. */
    public static final int[] imageView = ChipAttrs.chipMotionAttrs;

    /** LsLinearView: background colour key. */
    public static final int[] linearView = ChipAttrs.chipIconAttrs;

    /** LsRelativeView: background colour key. */
    public static final int[] relativeView = ChipAttrs.chipAppearanceAttrs;

    /**
     * The fields are the ChipAttrs arrays themselves, not copies, so an element written through
     * either name changes both.
     */
    private Styleables() {
    }
}
