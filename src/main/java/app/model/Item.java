package app.model;

/**
 * One entry of a list handed on as text: its value (the text of an OCR block).
 */
public final class Item {
    /**
     * Typed Object, so a reader casts it back; for OCR blocks it holds the text.
     */
    public final Object value;

    public Item(Object value) {
        this.value = value;
    }
}
