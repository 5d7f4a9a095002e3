/*
 * Small string helpers: a formatted precondition check, UTF-16 encoding of one code point, a test
 * for a leading surrogate pair, and prefix checks that delegate to the Kotlin standard library.
 */
package app.util;

import kotlin.text.StringsKt;

public abstract class StringUtils {
    /**
     * The message is formatted only when the check fails. A mismatched format string then throws
     * IllegalFormatException instead of IllegalStateException.
     */
    public static void require(boolean isValid, String message, Object... args) {
        if (!isValid) {
            throw new IllegalStateException(String.format(message, args));
        }
    }

    /**
     * Code points below 65536 become one char, and larger ones become a high and low surrogate.
     * Example: 128512 leaves 62976 after subtracting 65536, giving high 55296 + 61 = 55357 and low
     * 56320 + 512 = 56832.
     */
    public static String codePointToString(int codePoint) {
        if (codePoint < 65536) {
            return Character.toString((char) codePoint);
        } else {
            int adjustedCodePoint = codePoint - 65536;
            char[] chars = new char[] {
                    (char) (55296 + adjustedCodePoint / 1024),
                    (char) (56320 + adjustedCodePoint % 1024) };

            return new String(chars);
        }
    }

    /**
     * Returns true only when the string has at least two chars and the first two are a high
     * surrogate followed by a low surrogate. Text after them is ignored.
     */
    public static boolean isSurrogatePair(String text) {
        int len = -2 + text.length();
        if (len < 0) {
            return false;
        } else {
            int firstChar = text.charAt(0);
            if (firstChar >= '\ud800' && firstChar <= '\udbff') {
                int secondChar = text.charAt(1);
                return secondChar >= '\udc00' && secondChar <= '\udfff';
            } else {
                return false;
            }
        }
    }

    // kotlin.text.StringsKt.startsWith.
    public static boolean startsWith(String text, String prefix) {
        return StringsKt.startsWith(text, prefix, false);
    }

    /**
     * ignoreCase is passed through unchanged, while the two-argument overload fixes it to false.
     */
    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
