/*
 * Gson model of an API error: its code, message and type strings plus an untyped param, with field
 * names kept by @Keep.
 */
package com.galnobex.openai.chatgpt.domain.model.openai.gpt3.error;

import com.google.gson.annotations.SerializedName;

import androidx.annotation.Keep;

@Keep
public class Error {
    @SerializedName("code")
    public String code;
    @SerializedName("message")
    public String message;
    @SerializedName("param")
    public Object param;
    @SerializedName("type")
    public String type;
}
