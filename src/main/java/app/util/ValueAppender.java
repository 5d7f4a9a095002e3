/*
 * Appends one value to a StringBuilder, through a transform hook when one is given and by type
 * otherwise.
 */
package app.util;

import java.io.IOException;

import kotlin.jvm.functions.Function1;

public abstract class ValueAppender {
    /**
     * The hook's result must be a CharSequence. A null result or null value appends the text null.
     * A Character appends as one char, and other objects go through String.valueOf, so 42 appends
     * 42.
     */
    public static void appendValue(StringBuilder result, Object value, Function1 transformHook) throws IOException {
        if (transformHook != null) {
            CharSequence transformedValue = (CharSequence)transformHook.invoke(value);
            result.append(transformedValue);
        } else {
            boolean isNullable = value == null ? true : value instanceof CharSequence;

            if (isNullable) {
                result.append((CharSequence)value);
            } else if (value instanceof Character) {
                result.append(((Character)value).charValue());
            } else {
                String valueString = String.valueOf(value);
                result.append((CharSequence)valueString);
            }
        }

    }
}
