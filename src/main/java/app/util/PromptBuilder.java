/*
 * Turns conversation text into chat requests: userMessage wraps one string as a user-role message,
 * and build puts a fixed system and assistant pair ahead of the given messages.
 */
package app.util;

import android.content.Context;

import app.chat2.ResponseLength;

import com.galnobex.openai.chatgpt.R;
import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.send.BodyChatGpt3;
import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.send.MessageGpt3;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the chat request of a conversation: the system and assistant messages of
 * ChatRequestFactory, then the conversation's messages, with the reply length the user chose.
 */
public final class PromptBuilder {
    private PromptBuilder() {
    }

    public static MessageGpt3 userMessage(String text) {
        MessageGpt3 message = new MessageGpt3();
        message.role = "user";
        message.content = text;
        return message;
    }

    public static BodyChatGpt3 build(Context context, List<MessageGpt3> messages, ResponseLength length) {
        BodyChatGpt3 body = new BodyChatGpt3();
        MessageGpt3 system = new MessageGpt3();
        system.role = "system";
        // The system prompt is the base system string, one space, then the chosen length's
        // instruction string, so changing the length changes only this message.
        system.content = context.getString(R.string.text_system_chatgpt) + " " + context.getString(length.summaryResId);
        MessageGpt3 assistant = new MessageGpt3();
        assistant.role = "assistant";
        assistant.content = context.getString(R.string.text_assistant_chatgpt);
        body.messages = new ArrayList<>();
        body.messages.add(system);
        body.messages.add(assistant);
        // The caller's messages come last and keep their order; an empty list yields a body
        // holding only the two fixed messages.
        body.messages.addAll(messages);
        return body;
    }
}
