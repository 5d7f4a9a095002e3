/*
 * Top-level chat response read by Gson: the list of Choice entries, the token Usage, and the id,
 * model, object and created fields, with created read as an Integer.
 */
package com.galnobex.openai.chatgpt.domain.model.openai.gpt3.response;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ResponseGpt3 {
    @SerializedName("choices")
    public List<Choice> choices;
    @SerializedName("created")
    public Integer created;
    @SerializedName("id")
    public String id;
    @SerializedName("model")
    public String model;
    @SerializedName("object")
    public String object;
    @SerializedName("usage")
    public Usage usage;
}
