/*
 * Stores one glyph's shapes with its character, font family, style and size; hashCode uses only
 * the character, style and family, so glyphs that differ only in size or shapes hash alike.
 */
package app.render;

import java.util.ArrayList;

import app.helper.ReflectUtil;

public final class FontCharacter {
    public final char character;
    public final String fontFamily;
    public final ArrayList shapes;
    public final String style;
    public final double size;

    public FontCharacter(ArrayList shapes, char character, double size, String fontFamily, String style) {
        this.shapes = shapes;
        this.character = character;
        this.size = size;
        this.fontFamily = fontFamily;
        this.style = style;
    }

    /**
     * Static, so a key can be hashed without an instance; for 'A' (65), mixHash receives 65 * 31 =
     * 2015.
     */
    public static int computeHash(char character, String style, String fontFamily) {
        return fontFamily.hashCode() + ReflectUtil.mixHash(style, character * 31, 31);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return computeHash(this.character, this.style, this.fontFamily);
    }
}
