package ui.chip.attrs;

/**
 * Fixed attribute id tables. Several ids appear in more than one table, so changing a value means
 * checking every table that shares it.
 */
public abstract class ChipAttrs {
    public static final int[] chipColorAttrs = {2130969793, 2130969798, 2130969814};
    public static final int[] chipSizeAttrs = {2130968689, 2130969694};
    public static final int[] chipBackgroundAttrs = {2130968690};
    public static final int[] chipStateAttrs = {2130969793, 2130969798, 2130969799, 2130969808, 2130969814};
    public static final int[] chipPaddingAttrs = {2130968690};
    public static final int[] chipMotionAttrs = {2130968690, 2130968886};
    public static final int[] chipTextAttrs = {2130968690};
    public static final int[] chipStyleAttrs = {2130969062, 2130969063, 2130969064, 2130969065, 2130969066, 2130969067, 2130969071, 2130969072, 2130969073, 2130969074, 2130969075, 2130969076, 2130969077, 2130969078, 2130969079, 2130969080};
    public static final int[] chipIconAttrs = {2130968690};
    public static final int[] chipShapeAttrs = {2130969793, 2130969798, 2130969808, 2130969814};
    public static final int[] chipAppearanceAttrs = {2130968690};
}
