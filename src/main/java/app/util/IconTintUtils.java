/*
 * Helpers for the icon buttons of text input layouts, plus vector path parsing. Both tint methods
 * resolve a stateful tint list against the layout's and the button's drawable states, merged into
 * one array, and apply the single color that results. setIconClickable keeps the focus, click,
 * long-click and accessibility flags consistent with each other. parsePathData splits an SVG path
 * string into command nodes with float parameters and uses copyFloatArray to trim each parameter
 * buffer. deepCopyPathData rebuilds such a node array, and scaleTypeFromIndex maps an int index to
 * an ImageView scale type.
 */
package app.util;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.internal.CheckableImageButton;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.WeakHashMap;

public abstract class IconTintUtils {
    /**
     * The drawable is mutated before tinting so that the tint does not spread to other drawables
     * sharing its constant state. A stateful list is collapsed to the one color matching the
     * current states. A stateless list, or null, is passed to setTintList as it is. The mode is
     * applied only when it is non-null.
     */
    public static final void applyIconTint(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList, PorterDuff.Mode mode) {
        Drawable drawable = checkableImageButton.getDrawable();
        if (drawable != null) {
            drawable = drawable.mutate();
            if (colorStateList != null && colorStateList.isStateful()) {
                int[] drawableState = textInputLayout.getDrawableState();
                int[] drawableState2 = checkableImageButton.getDrawableState();
                final int length = drawableState.length;
                // The layout's states come first, and the button's are appended at offset length.
                // For example, layout states [a, b] and button states [c] give [a, b, c].
                int[] numArr = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
                System.arraycopy(drawableState2, 0, numArr, length, drawableState2.length);
                // getColorForState falls back to the list's default color when no entry matches
                // the merged states.
                tint.DrawableTint.setTintList(drawable, ColorStateList.valueOf(colorStateList.getColorForState(numArr, colorStateList.getDefaultColor())));
            } else {
                tint.DrawableTint.setTintList(drawable, colorStateList);
            }
            if (mode != null) {
                tint.DrawableTint.setTintMode(drawable, (mode));
            }
        }
        // The button's drawable is replaced only when mutate() returned a different object, so the
        // button ends up showing the tinted instance.
        if (checkableImageButton.getDrawable() != drawable) {
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    /**
     * 0 gives FIT_XY, 1 FIT_START, 2 FIT_CENTER, 3 FIT_END, 5 CENTER_CROP and 6 CENTER_INSIDE. 4,
     * and any other value including negatives, fall through to CENTER.
     */
    public static final ImageView.ScaleType scaleTypeFromIndex(int i) {
        if (i == 0) {
            return ImageView.ScaleType.FIT_XY;
        }
        if (i == 1) {
            return ImageView.ScaleType.FIT_START;
        }
        if (i == 2) {
            return ImageView.ScaleType.FIT_CENTER;
        }
        if (i == 3) {
            return ImageView.ScaleType.FIT_END;
        }
        if (i == 5) {
            return ImageView.ScaleType.CENTER_CROP;
        }
        if (i == 6) {
            return ImageView.ScaleType.CENTER_INSIDE;
        }
        return ImageView.ScaleType.CENTER;
    }

    /**
     * Truncates or pads with zeros to newLength. For example, [1, 2, 3] with length 2 gives [1,
     * 2], and with length 5 gives [1, 2, 3, 0, 0]. A negative length throws
     * IllegalArgumentException, and a null array fails when .length is read.
     */
    public static float[] copyFloatArray(float[] original, int newLength) {
        if (newLength < 0) {
            throw new IllegalArgumentException();
        }
        int originalLength = original.length;
        if (originalLength < 0) {
            throw new ArrayIndexOutOfBoundsException();
        }
        int length = Math.min(newLength, originalLength);
        float[] result = new float[newLength];
        System.arraycopy(original, 0, result, 0, length);
        return result;
    }

    // Utility for parsing path data from SVG strings
    public static vector.PathDataNode[] parsePathData(String pathData) {
        // Each segment begins at a letter other than e or E, which belong to exponents, and runs
        // up to the next such letter. Trace for "M1,2L3-4z": M gets [1, 2], then L gets [3, -4],
        // and the single trailing z is added after the loop with no parameters. An empty string
        // gives an empty array, and null throws when length() is read.
        ArrayList<vector.PathDataNode> nodes = new ArrayList<>();
        int start = 0;
        int end;
        for (end = 1; end < pathData.length(); end++) {
            while (end < pathData.length()) {
                char currentChar = pathData.charAt(end);
                // (c - 'Z') * (c - 'A') <= 0 holds exactly when c lies between 'A' and 'Z'
                // inclusive; the second product does the same test for lowercase letters.
                if (((currentChar - 'Z') * (currentChar - 'A') <= 0
                        || (currentChar - 'z') * (currentChar - 'a') <= 0)
                        && currentChar != 'e'
                        && currentChar != 'E') {
                    break;
                }
                end++;
            }
            String command = pathData.substring(start, end).trim();
            if (!command.isEmpty()) {
                float[] params;
                // z and Z close the path and take no numbers, so they get an empty parameter
                // array.
                if (command.charAt(0) != 'z' && command.charAt(0) != 'Z') {
                    try {
                        // The command's length is an upper bound on the number of values, since
                        // each value takes at least one character.
                        float[] tempParams = new float[command.length()];
                        int commandLength = command.length();
                        int paramCount = 0;
                        // Scanning starts at 1 to skip the command letter itself.
                        int paramStart = 1;
                        while (paramStart < commandLength) {
                            boolean isExponent = false;
                            boolean isDecimal = false;
                            boolean isSeparator = false;
                            // set when the character that ended this number also begins the next one
                            boolean isNegative = false;
                            int index;
                            for (index = paramStart; index < command.length(); index++) {
                                char paramChar = command.charAt(index);
                                switch (paramChar) {
                                    case ' ':
                                    case ',':
                                        isExponent = false;
                                        isSeparator = true;
                                        break;
                                    // A minus sign starts a new number unless it opens the current
                                    // one or follows e or E. So "3-4" splits into 3 and -4, while
                                    // "1e-5" stays one number.
                                    case '-':
                                        if (index != paramStart && !isExponent) {
                                            isSeparator = true;
                                            isNegative = true;
                                        }
                                        isExponent = false;
                                        break;
                                    // A second '.' in the same number starts a new one. For
                                    // example, "0.5.5" yields 0.5 and .5.
                                    case '.':
                                        if (!isDecimal) {
                                            isDecimal = true;
                                        } else {
                                            isSeparator = true;
                                            isNegative = true;
                                        }
                                        isExponent = false;
                                        break;
                                    case 'E':
                                    case 'e':
                                        isExponent = true;
                                        break;
                                    default:
                                        isExponent = false;
                                        break;
                                }
                                if (isSeparator) {
                                    break;
                                }
                            }
                            // Two separators in a row, as in ", ", leave an empty span, which is
                            // skipped instead of being parsed.
                            if (paramStart < index) {
                                tempParams[paramCount] = Float.parseFloat(command.substring(paramStart, index));
                                paramCount++;
                            }
                            // When the terminating character begins the next number ('-' or '.'),
                            // scanning resumes on it; a space or comma is stepped over instead.
                            if (isNegative) {
                                paramStart = index;
                            } else {
                                paramStart = index + 1;
                            }
                        }
                        // The buffer is trimmed to the count actually parsed, so "L3-4" gives a
                        // two-element array, not a four-element one.
                        params = copyFloatArray(tempParams, paramCount);
                    } catch (NumberFormatException err) {
                        // A bad number is rethrown unchecked, with the offending command quoted in
                        // the message and the NumberFormatException kept as the cause.
                        throw new RuntimeException(common.ReflectUtil.concat("error in parsing \"", command, "\""), err);
                    }
                } else {
                    params = new float[0];
                }
                nodes.add(new vector.PathDataNode(command.charAt(0), params));
            }
            // The next segment begins at the letter that ended this one.
            start = end;
        }
        // The loop's last step leaves a one-character segment unread. This check adds it when it
        // is a lone trailing command such as z, and skips it when start has already reached the
        // end of the string.
        if (end - start == 1 && start < pathData.length()) {
            nodes.add(new vector.PathDataNode(pathData.charAt(start), new float[0]));
        }
        return nodes.toArray(new vector.PathDataNode[0]);
    }

    // Utility for deep copying path data nodes
    public static vector.PathDataNode[] deepCopyPathData(vector.PathDataNode[] source) {
        // The new array has the same length as the source, and each element is built by
        // PathDataNode's copy constructor from the node at the same index.
        vector.PathDataNode[] newNodes = new vector.PathDataNode[source.length];
        for (int i = 0; i < source.length; i++) {
            newNodes[i] = new vector.PathDataNode(source[i]);
        }
        return newNodes;
    }

    /**
     * Unlike applyIconTint, this does nothing unless a drawable is present and the list is
     * stateful; it never touches the tint mode. When it does act, it merges the states in the same
     * order (layout first, then button), mutates the drawable, and always sets it back on the
     * button.
     */
    public static final void applyIconTintState(TextInputLayout textInputLayout, CheckableImageButton checkableImageButton, ColorStateList colorStateList) {
        int i;
        Drawable drawable = checkableImageButton.getDrawable();
        if (checkableImageButton.getDrawable() != null && colorStateList != null && colorStateList.isStateful()) {

            int[] drawableState = textInputLayout.getDrawableState();
            int[] drawableState2 = checkableImageButton.getDrawableState();
            i = drawableState.length;
            int[] numArr = Arrays.copyOf(drawableState, drawableState.length + drawableState2.length);
            System.arraycopy(drawableState2, 0, numArr, i, drawableState2.length);
            i = colorStateList.getColorForState(numArr, colorStateList.getDefaultColor());

            drawable = drawable.mutate();
            tint.DrawableTint.setTintList(drawable, ColorStateList.valueOf(i));
            checkableImageButton.setImageDrawable(drawable);
        }
    }

    /**
     * Only whether the listener is non-null is used. The button is focusable when it is clickable
     * or has a long-click listener, and long-clickable only with a listener. The accessibility
     * value is 1 when either holds and 2 otherwise, matching View's
     * IMPORTANT_FOR_ACCESSIBILITY_YES and NO constants.
     */
    public static final void setIconClickable(CheckableImageButton checkableImageButton, View.OnLongClickListener onLongClickListener) {
        boolean booleanValue;
        WeakHashMap weakHashMap = viewcompat.ViewCompatTags.tagMap;
        boolean z = onLongClickListener != null;

        booleanValue = viewcompat.ClickHelper.isClickable(checkableImageButton);
        checkableImageButton.setFocusable(booleanValue || z);
        checkableImageButton.setClickable(booleanValue);
        checkableImageButton.setPressable(booleanValue);
        checkableImageButton.setLongClickable(z);
        viewcompat.AccessibilityHelper.setImportantForAccessibility(checkableImageButton, !(booleanValue || z) ? 2 : 1);
    }
}
