package com.galnobex.openai.chatgpt.domain.model.openai.gpt3.error;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

/**
 * Wrapper for an error body whose single "error" key holds the details.
 */
@Keep
public class ResponseGpt3Error {
    /**
     * Typed as java.lang.Error, not the sibling Error model, so the code, message, param and type
     * keys are not bound to matching fields here.
     */
    @SerializedName("error")
    public java.lang.Error error;
}
