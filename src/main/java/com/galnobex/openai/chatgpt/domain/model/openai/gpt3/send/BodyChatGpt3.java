/*
 * Request body for a chat call: the message list plus a model and a temperature, which keep the
 * defaults below unless reassigned before serializing.
 */
package com.galnobex.openai.chatgpt.domain.model.openai.gpt3.send;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class BodyChatGpt3 {
    @SerializedName("messages")
    public List<MessageGpt3> messages;
    @SerializedName("model")
    public String model = "gpt-3.5-turbo-1106";
    @SerializedName("temperature")
    public double temperature = 0.9;
}
