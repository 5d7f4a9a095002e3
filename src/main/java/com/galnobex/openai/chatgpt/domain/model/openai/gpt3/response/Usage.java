/*
 * Token counts from a response, read by Gson from snake_case keys into boxed Integers, which stay
 * null when a key is absent.
 */
package com.galnobex.openai.chatgpt.domain.model.openai.gpt3.response;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

@Keep
public class Usage {
    @SerializedName("completion_tokens")
    public Integer completionTokens;
    @SerializedName("prompt_tokens")
    public Integer promptTokens;
    @SerializedName("total_tokens")
    public Integer totalTokens;
}
