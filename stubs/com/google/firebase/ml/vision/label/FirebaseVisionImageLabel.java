/*
 * Stand-in for Firebase ML Vision (com.google.firebase:firebase-ml-vision, not served here): the label
 * that the on-device image labeler gives for an image, with the text the app reads.
 */
package com.google.firebase.ml.vision.label;

public class FirebaseVisionImageLabel {
    private final String text;

    public FirebaseVisionImageLabel(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
