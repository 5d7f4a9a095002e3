/*
 * Maps an Item to its value as a String and returns the empty string when that value is null. A
 * value that is not a String fails the cast.
 */
package app.ocr;

import app.model.Item;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NullToEmptyStringMapper extends Lambda implements Function1 {
    public static final NullToEmptyStringMapper INSTANCE = new NullToEmptyStringMapper(1);

    @Override
    public final Object invoke(Object obj) {
        String str = (String) ((Item) obj).value;
        return str == null ? "" : str;
    }

    public NullToEmptyStringMapper(int arity) {
        super(arity);
    }
}
