package app.chat2;

/**
 * What the explore tab does with the picture it gets next: read its text (OCR screen) or crop it
 * and have it described in the chat.
 */
public enum SummarizeMode {
    /**
     * OcrText opens the OCR screen; Images crops and goes to the chat.
     */
    OcrText,
    Images;
}
