package app.feature;

import json.JsonParser;

import jsonutil.PrimitiveTypes;

import android.net.Uri;

import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.suggest.ResponseSuggest;

import functions.Function0;

import runtime.Intrinsics;
import runtime.SuspendLambda;

/**
 * One class serving two suppliers chosen by kind: 0 parses the string as a Uri, any other value
 * parses it as ResponseSuggest JSON.
 */
public final class UriSupplier extends SuspendLambda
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
                // Fails fast with a null check if the captured string is null before parsing.
                Intrinsics.checkNotNullExpressionValue(uriString, "$uriString");
                yield Uri.parse(uriString);
            }
            default -> {
                JsonParser parser = new JsonParser();
                String uriString = this.uriString;
                Class<ResponseSuggest> type = ResponseSuggest.class;
                Object parsed = parser.fromJson(uriString, ResponseSuggest.class);
                // Primitive classes are cast through their wrapper type.
                Class wrapped = (Class) PrimitiveTypes.WRAPPERS.get(ResponseSuggest.class);
                // Falls back to the class itself when no wrapper mapping exists, which is the case
                // for a non-primitive class.
                yield (wrapped != null ? wrapped : type).cast(parsed);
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
