/*
 * Gson wrapper for a JSON body whose top-level "error" key holds an Error.
 */
package com.galnobex.openai.chatgpt.domain.model.openai.gpt3.error;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

@Keep
public class ResponseGpt3Error {
    @SerializedName("error")
    public Error error;
}
