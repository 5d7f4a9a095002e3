package app.util;

import android.content.Context;

import com.galnobex.openai.chatgpt.R;
import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.send.BodyChatGpt3;
import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.send.MessageGpt3;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public abstract class ChatRequestFactory {
    /**
     * Messages are always ordered system, assistant, then the input, so one input gives three
     * entries. A null input becomes a user message with null content.
     */
    public static BodyChatGpt3 buildChatRequest(Context context, String input) {
        runtime.Intrinsics.checkNotNullParameter(context, "context");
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

        tuple.Pair[] objArr = (tuple.Pair[]) ((Collection) CollectionFactory.listOf(new tuple.Pair(Boolean.TRUE, input))).toArray(new tuple.Pair[0]);
        tuple.Pair[] copyOf = Arrays.copyOf(objArr, objArr.length);

        ArrayList history = new ArrayList(copyOf.length);
        for (tuple.Pair mVar : copyOf) {
            Object obj = mVar.first;
            Object obj2 = mVar.second;
            MessageGpt3 messageGpt33 = new MessageGpt3();
            // The only pair carries Boolean.TRUE, so the input always gets the "user" role.
            messageGpt33.role = ((Boolean) obj).booleanValue() ? "user" : "assistant";
            messageGpt33.content = (String) obj2;
            history.add(messageGpt33);
        }

        bodyChatGpt3.messages = new ArrayList<>();
        // Indices below 2 take the fixed system and assistant messages; the rest are shifted down
        // by 2 into history, so i = 2 reads history entry 0.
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
     * Returns the intercepted continuation when there is one, otherwise the argument unchanged;
     * anything that is not a ContinuationImpl passes straight through.
     */
    public static coroutines.Continuation unintercepted(coroutines.Continuation continuation) {
        runtime.Intrinsics.checkNotNullParameter(continuation, "<this>");
        continuations.ContinuationImpl continuationImpl = continuation instanceof continuations.ContinuationImpl ? (continuations.ContinuationImpl) continuation : null;
        if (continuationImpl != null) {
            coroutines.Continuation intercepted = continuationImpl.intercepted();
            if (intercepted != null) {
                return intercepted;
            }
        }
        return continuation;
    }
}
