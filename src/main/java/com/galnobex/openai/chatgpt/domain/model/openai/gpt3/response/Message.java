/*
 * Gson model of a returned chat message: its text content and its role string.
 */
package com.galnobex.openai.chatgpt.domain.model.openai.gpt3.response;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

@Keep
public class Message {
    @SerializedName("content")
    public String content;
    @SerializedName("role")
    public String role;
}
