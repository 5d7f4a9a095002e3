/*
 * Assembles a chat completion request body with a fixed model and temperature. Its message list
 * begins with a system prompt and an assistant prompt read from string resources and ends with the
 * caller's input. The input first passes through a list of (isUser, text) pairs, which is turned
 * into role-tagged messages. The file also holds the helper that TaskAwaiter uses to get the
 * intercepted form of a continuation.
 */
package app.util;

import android.content.Context;

import com.galnobex.openai.chatgpt.R;
import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.send.BodyChatGpt3;
import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.send.MessageGpt3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class ChatRequestFactory {
    /**
     * For input "hi", the messages are: system (text_system_chatgpt), assistant
     * (text_assistant_chatgpt), user ("hi"). Only context is null-checked, so a null input becomes
     * a user message whose content is null.
     */
    public static BodyChatGpt3 buildChatRequest(Context context, String input) {
        Intrinsics.checkNotNullParameter(context, "context");
        BodyChatGpt3 bodyChatGpt3 = new BodyChatGpt3();
        bodyChatGpt3.model = "gpt-3.5-turbo-1106";
        bodyChatGpt3.temperature = 0.9d;
        MessageGpt3[] messageGpt3Arr = new MessageGpt3[4];
        MessageGpt3 messageGpt3 = new MessageGpt3();
        messageGpt3.role = "system";
        messageGpt3.content = context.getString(R.string.text_system_chatgpt);
        messageGpt3Arr[0] = messageGpt3;
        MessageGpt3 messageGpt32 = new MessageGpt3();
        messageGpt32.role = "assistant";
        messageGpt32.content = context.getString(R.string.text_assistant_chatgpt);
        messageGpt3Arr[1] = messageGpt32;

        Pair[] objArr = (Pair[]) ((Collection) CollectionsKt.listOf(new Pair(Boolean.TRUE, input))).toArray(new Pair[0]);
        Pair[] copyOf = Arrays.copyOf(objArr, objArr.length);

        ArrayList history = new ArrayList(copyOf.length);
        for (Pair mVar : copyOf) {
            Object obj = mVar.getFirst();
            Object obj2 = mVar.getSecond();
            MessageGpt3 messageGpt33 = new MessageGpt3();
            // A first component of TRUE gives the role "user"; FALSE gives "assistant".
            messageGpt33.role = ((Boolean) obj).booleanValue() ? "user" : "assistant";
            messageGpt33.content = (String) obj2;
            history.add(messageGpt33);
        }

        bodyChatGpt3.messages = new ArrayList<>();
        // The index runs to history.size() + 2. Slots 0 and 1 take the fixed prompts, and the rest
        // take history entries shifted down by 2. With one history entry, i runs 0, 1, 2, giving
        // three messages.
        for(int i = 0; i < history.size() + 2; i++){
            if(i < 2){
                bodyChatGpt3.messages.add(messageGpt3Arr[i]);
            } else {
                bodyChatGpt3.messages.add((MessageGpt3) history.get(i - 2));
            }
        }
        return bodyChatGpt3;
    }

    /**
     * Checks that the receiver is non-null, then returns IntrinsicsKt.intercepted(continuation):
     * the continuation as wrapped by its interceptor, so resuming it goes through the context's
     * dispatcher.
     */
    public static Continuation unintercepted(Continuation continuation) {
        Intrinsics.checkNotNullParameter(continuation, "<this>");
        return IntrinsicsKt.intercepted(continuation);
    }
}
