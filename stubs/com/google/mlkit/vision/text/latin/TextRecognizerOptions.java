/*
 * Stand-in for ML Kit text recognition (com.google.mlkit:text-recognition; ML Kit runs only on Android devices with
 * its native code): the options of the Latin-script recogniser. Tesseract's English model does the work here.
 */
package com.google.mlkit.vision.text.latin;

public class TextRecognizerOptions {

    public static final TextRecognizerOptions DEFAULT_OPTIONS = new TextRecognizerOptions();

    private TextRecognizerOptions() {
    }
}
