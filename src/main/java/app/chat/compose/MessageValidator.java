/*
 * Decides whether a message may be sent. It returns true only when the text holds something
 * besides surrounding whitespace and the status is not Running. Example: "  hi " with any other
 * status gives true, while "   ", or any text while Running, gives false.
 */
package app.chat.compose;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.chat2.ProcessState;
import kotlin.text.StringsKt;

public final class MessageValidator extends Lambda implements Function2 {
    public static final MessageValidator INSTANCE = new MessageValidator(2);

    public MessageValidator(int i) {
        super(i);
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        CharSequence charSequence = (CharSequence) obj;
        ProcessState processState = (ProcessState) obj2;
        Intrinsics.checkNotNullParameter(charSequence, "message");
        Intrinsics.checkNotNullParameter(processState, "status");
        return StringsKt.trim(charSequence).toString().length() > 0 && processState != ProcessState.Running;
    }
}
