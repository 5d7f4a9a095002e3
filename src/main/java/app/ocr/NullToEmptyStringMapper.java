package app.ocr;

import app.model.Item;

import functions.Function1;
import runtime.LambdaBase;

public final class NullToEmptyStringMapper extends LambdaBase implements Function1 {
    public static final NullToEmptyStringMapper INSTANCE = new NullToEmptyStringMapper(1);

    @Override
    public final Object invoke(Object obj) {
        // The value must be a String or null. Null maps to "" so the joined text never contains
        // "null".
        String str = (String) ((Item) obj).value;
        return str == null ? "" : str;
    }

    public NullToEmptyStringMapper(int arity) {
        super(arity);
    }
}
