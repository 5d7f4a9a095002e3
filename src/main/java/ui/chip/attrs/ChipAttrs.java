/*
 * Groups attribute ids into static int arrays; the class is abstract and has only static fields,
 * so it serves purely as a holder. Five arrays consist of the single attribute lsBackground.
 */
package ui.chip.attrs;

import com.galnobex.openai.chatgpt.R;

public abstract class ChipAttrs {
    public static final int[] chipColorAttrs = {R.attr.lsTextColor, R.attr.lsTextFont, R.attr.lsTextSize};
    public static final int[] chipSizeAttrs = {R.attr.lsCardBackground, R.attr.lsStroke};
    public static final int[] chipBackgroundAttrs = {R.attr.lsBackground};
    public static final int[] chipStateAttrs = {R.attr.lsTextColor, R.attr.lsTextFont, R.attr.lsTextHint, R.attr.lsTextLink, R.attr.lsTextSize};
    public static final int[] chipPaddingAttrs = {R.attr.lsBackground};
    public static final int[] chipMotionAttrs = {R.attr.lsBackground, R.attr.lsImageTint};
    public static final int[] chipTextAttrs = {R.attr.lsBackground};
    /**
     * Sixteen raw numeric attribute ids rather than R.attr references; their order within the
     * array is fixed.
     */
    public static final int[] chipStyleAttrs = {2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080};
    public static final int[] chipIconAttrs = {R.attr.lsBackground};
    public static final int[] chipShapeAttrs = {R.attr.lsTextColor, R.attr.lsTextFont, R.attr.lsTextLink, R.attr.lsTextSize};
    public static final int[] chipAppearanceAttrs = {R.attr.lsBackground};
}
