/*
 * Four shared instances differ only in variant. invoke switches on that variant, casts the
 * argument to a Part, a FirebaseVisionImageLabel, a FirebaseVisionText.TextBlock or a Choice, and
 * returns one string field from it. Passing an object of another type throws ClassCastException.
 * BuildPromptCoroutine uses tokenExtractor with joinToString.
 */
package app.chat;

import app.chat2.Part;
import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.response.Choice;
import com.google.firebase.ml.vision.label.FirebaseVisionImageLabel;
import com.google.firebase.ml.vision.text.FirebaseVisionText;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Maps an item to the text used when joining items into a string.
public final class PartExtractor extends Lambda implements Function1 {
    /**
     * Arity 1 matches the single argument that Function1 takes.
     */
    public static final PartExtractor tokenExtractor = new PartExtractor(1, 0);
    public static final PartExtractor textExtractor = new PartExtractor(1, 1);
    public static final PartExtractor textPartExtractor = new PartExtractor(1, 2);
    public static final PartExtractor contentExtractor = new PartExtractor(1, 3);
    public final int variant;

    public PartExtractor(int arity, int variant) {
        super(arity);
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // Returns the title as is, with no null check.
                return ((Part) obj).getTitle();
            case 1: {
                String str = ((FirebaseVisionImageLabel) obj).getText();
                // A null label text becomes "".
                return str == null ? "" : str;
            }
            case 2: {
                String text = ((FirebaseVisionText.TextBlock) obj).getText();
                // A null block text throws NullPointerException here instead of being returned.
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                return text;
            }
            // Covers variant 3 and any other value.
            default: {
                String content = ((Choice) obj).message.content;
                Intrinsics.checkNotNullExpressionValue(content, "content");
                return content;
            }
        }
    }
}
