/*
 * Holds the dependencies and mutable request state for sending a chat request. The state is the
 * current Retrofit call, which CallCancelTask reads and cancels, and an isCancelled flag. sendChat
 * hands the request body and the repository itself to ResetFlagCoroutineKt.ResetFlagCoroutine.
 */
package app.chat;

import android.content.Context;

import app.api.OpenAiApi;
import app.core.AnalyticsTracker;
import app.di.AppConfig;
import app.prefs.AppPrefs;

import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.response.ResponseGpt3;
import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.send.BodyChatGpt3;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import retrofit2.Call;

public final class ChatGpt3Repository {
    public boolean isCancelled;
    public final AnalyticsTracker analyticsManager;
    public Call call;
    public final AppConfig config;
    public final Context context;
    public final OpenAiApi openAiApi;
    public final AppPrefs prefs;

    /**
     * Follows the suspend-function convention: the return value is either the response or the
     * coroutine-suspended marker, in which case the response is delivered to cont later.
     */
    public final Object sendChat(BodyChatGpt3 bodyChatGpt3, kotlin.coroutines.Continuation<? super ResponseGpt3> cont) {
        return ResetFlagCoroutineKt.ResetFlagCoroutine(this, bodyChatGpt3, cont);
    }

    public ChatGpt3Repository(Context context, AppConfig config, OpenAiApi openAiApi, AppPrefs prefs, AnalyticsTracker analyticManager) {
        // Each null argument fails here, with its parameter name in the exception.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(config, "config");
        Intrinsics.checkNotNullParameter(openAiApi, "openAiApi");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(analyticManager, "analyticManager");
        this.context = context;
        this.config = config;
        this.openAiApi = openAiApi;
        this.prefs = prefs;
        this.analyticsManager = analyticManager;
    }
}
