/*
 * Turns an input object into the CharSequence a caller needs, with one shared instance per kind.
 * The kind fixed at construction picks the branch in invoke. Kind 0 passes a non-null String
 * through. Kinds 3 to 5 return a Choice's message content. Kinds 1, 2 and 6, and any value outside
 * 0 to 5, return a Conversation's title.
 */
package app.chat.compose;

import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.response.Choice;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.chat2.Conversation;

public final class ChatTextExtractor extends Lambda<CharSequence> implements Function1<Object, CharSequence> {
    public static final ChatTextExtractor SPEECH_TO_TEXT = new ChatTextExtractor(1, 0);
    public static final ChatTextExtractor GET_TEXT_A = new ChatTextExtractor(1, 1);
    public static final ChatTextExtractor GET_TEXT_B = new ChatTextExtractor(1, 2);
    public static final ChatTextExtractor CHOICE_CONTENT_A = new ChatTextExtractor(1, 3);
    public static final ChatTextExtractor CHOICE_CONTENT_B = new ChatTextExtractor(1, 4);
    public static final ChatTextExtractor CHOICE_CONTENT_C = new ChatTextExtractor(1, 5);
    public static final ChatTextExtractor GET_TEXT_C = new ChatTextExtractor(1, 6);

    /**
     * Selects the branch in invoke and never changes, so each shared instance always maps its
     * input the same way.
     */
    public final int kind;

    /**
     * arity goes to Lambda unchanged; every shared instance passes 1, matching Function1.
     */
    public ChatTextExtractor(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override // functions.Function1
    public final CharSequence invoke(Object obj) {
        // The caller must pass the type this kind expects; a String given to a title kind, for
        // example, fails with ClassCastException at the cast.
        switch (this.kind) {
            case 0:
                String str = (String) obj;
                // A null String throws here instead of being returned as the text.
                Intrinsics.checkNotNullParameter(str, "speechToText");
                return str;
            case 1:
                return ((Conversation) obj).getTitle();
            case 2:
                return ((Conversation) obj).getTitle();
            case 3:
                String str2 = ((Choice) obj).message.content;
                // Null content throws instead of reaching the caller as a null CharSequence.
                Intrinsics.checkNotNullExpressionValue(str2, "content");
                return str2;
            case 4:
                String str3 = ((Choice) obj).message.content;
                Intrinsics.checkNotNullExpressionValue(str3, "content");
                return str3;
            case 5:
                String str4 = ((Choice) obj).message.content;
                Intrinsics.checkNotNullExpressionValue(str4, "content");
                return str4;
            // Kind 6 lands here, as would any kind not listed above.
            default:
                return ((Conversation) obj).getTitle();
        }
    }
}
