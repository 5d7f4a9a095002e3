/*
 * Defers parsing a JSON body with Gson until invoked, producing an error response or a regular
 * response depending on the kind chosen at construction.
 */
package app.chat;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.error.ResponseGpt3Error;
import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.response.ResponseGpt3;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResponseParseTask extends Lambda implements Function0 {
    public final int kind;
    public final JsonElement body;

    public ResponseParseTask(JsonElement body, int i) {
        super(0);
        this.kind = i;
        this.body = body;
    }

    // kind 0 parses an error response, any other kind a regular response
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // A new Gson is created on each call; if body is null Gson returns null, and
                // fields missing from the JSON keep their defaults.
                return (ResponseGpt3Error) new Gson().fromJson(this.body, ResponseGpt3Error.class);
            default:
                return (ResponseGpt3) new Gson().fromJson(this.body, ResponseGpt3.class);
        }
    }
}
