/*
 * One choice from a chat response as Gson reads it: its index, the returned Message and its
 * finish_reason string.
 */
package com.galnobex.openai.chatgpt.domain.model.openai.gpt3.response;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

@Keep
public class Choice {
    @SerializedName("finish_reason")
    public String finishReason;
    @SerializedName("index")
    public Integer index;
    @SerializedName("message")
    public Message message;
}
