/*
 * Gson model of a JSON object whose "suggests" array lists Suggest entries.
 */
package com.galnobex.openai.chatgpt.domain.model.openai.gpt3.suggest;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ResponseSuggest {
    @SerializedName("suggests")
    public List<Suggest> suggests;
}
