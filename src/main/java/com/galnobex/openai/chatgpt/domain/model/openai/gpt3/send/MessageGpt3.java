/*
 * One outgoing chat message; role starts as "user", so callers need only set content.
 */
package com.galnobex.openai.chatgpt.domain.model.openai.gpt3.send;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

@Keep
public class MessageGpt3 {
    @SerializedName("content")
    public String content;
    @SerializedName("role")
    public String role = "user";
}
