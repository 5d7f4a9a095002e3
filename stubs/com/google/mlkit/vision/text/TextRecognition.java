/*
 * Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition; ML Kit runs only on Android devices with
 * its native code): hands out the recogniser, which passes images on to Debian's tesseract-ocr.
 */
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public final class TextRecognition {

    private TextRecognition() {
    }

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        // The options are ignored here; ML Kit picks its recognition model from them.
        return new TextRecognizer();
    }
}
