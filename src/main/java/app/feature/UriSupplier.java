/*
 * Turns one stored string into an object, with kind choosing how. Kind 0 parses the string as a
 * Uri. Every other kind, including the one-argument constructor's 1, decodes it as JSON into
 * ResponseSuggest with Gson.
 */
package app.feature;

import com.google.gson.Gson;

import android.net.Uri;

import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.suggest.ResponseSuggest;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UriSupplier extends Lambda
        implements Function0 {

    public UriSupplier(String uriString, int index) {
        super(0);
        this.kind = index;
        this.uriString = uriString;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> {
                String uriString = this.uriString;
                // A null string throws here with the name "$uriString" before Uri.parse is
                // reached.
                Intrinsics.checkNotNullExpressionValue(uriString, "$uriString");
                yield Uri.parse(uriString);
            }
            default -> {
                Gson parser = new Gson();
                String uriString = this.uriString;
                Class<ResponseSuggest> type = ResponseSuggest.class;
                // Gson throws on malformed JSON. The cast only narrows the Object result to
                // ResponseSuggest.
                Object parsed = parser.fromJson(uriString, ResponseSuggest.class);
                yield type.cast(parsed);
            }
        };
    }

    public final int kind;
    public final String uriString;

    /** Parses the text as the follow-up questions' JSON (kind 1). */
    public UriSupplier(String text) {
        this(text, 1);
    }
}
