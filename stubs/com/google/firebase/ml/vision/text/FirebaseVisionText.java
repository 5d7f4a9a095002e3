/*
 * Stand-in for Firebase ML Vision (com.google.firebase:firebase-ml-vision, not served here): the text that
 * the on-device recognizer finds in an image, as blocks with the text the app reads.
 */
package com.google.firebase.ml.vision.text;

public class FirebaseVisionText {
    public static class TextBlock {
        private final String text;

        public TextBlock(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }
    }
}
