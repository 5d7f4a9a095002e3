/*
 * A single suggestion text, read by Gson from the "suggest" key.
 */
package com.galnobex.openai.chatgpt.domain.model.openai.gpt3.suggest;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

@Keep
public class Suggest {
    @SerializedName("suggest")
    public String suggest;
}
