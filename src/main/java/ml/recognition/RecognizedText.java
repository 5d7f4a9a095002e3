/*
 * Copies a label's text, id and score into an immutable value, replacing a null text with an empty
 * string and clamping the score into 0 to 1; instances compare by all three fields.
 */
package ml.recognition;

import com.google.android.gms.internal.firebase_ml.C_2;

import java.util.Arrays;

import k2.z_2;

import vision.LabelData;

public final class RecognizedText {

    public final String text;

    public final String id;
    public final float confidence;

    public RecognizedText(LabelData label) {
        String str = label.text;
        int mlFlag = C_2.a;
        this.text = str == null ? "" : str;
        this.id = label.id;
        float f = label.score;
        // Negative scores become 0; scores above 1 (and NaN) become 1.
        this.confidence = Float.compare(f, 0.0f) < 0 ? 0.0f : (Float.compare(f, 1.0f) > 0 ? 1.0f : f);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RecognizedText)) {
            return false;
        }
        RecognizedText recognizedText = (RecognizedText) obj;
        // Because the constructor clamps, -0.0f is stored as 0.0f (Float.compare ranks it below
        // 0), so Float.compare equality here and the Float hash in hashCode agree.
        return z_2.l(this.id, recognizedText.id) && z_2.l(this.text, recognizedText.text) && Float.compare(this.confidence, recognizedText.confidence) == 0;
    }

    @Override
    public final int hashCode() {
        Object[] objArr = new Object[3];
        Float fValueOf = this.confidence;
        objArr[0] = this.id;
        objArr[1] = this.text;
        objArr[2] = fValueOf;
        return Arrays.hashCode(objArr);
    }
}
