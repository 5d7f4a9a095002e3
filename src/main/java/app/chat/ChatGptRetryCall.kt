/*
 * Sends one chat completion request using a key chosen by the session's config, and retries until
 * a reply with choices arrives, the session is cancelled or the counter reaches three. Each
 * attempt is a new ChatGptRetryCall whose counter is one higher. A thrown exception retries at
 * once. An answer without choices goes through scheduleRetry, which first locks the used key
 * according to the error message.
 */
package app.chat

import app.model.AnalyticsEvent
import app.util.ContextHelper

import com.google.gson.Gson
import com.galnobex.openai.chatgpt.R
import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.error.ResponseGpt3Error
import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.response.ResponseGpt3
import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.send.BodyChatGpt3

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.await

import timber.log.Timber

class ChatGptRetryCall(
    private val retryCount: Int,
    private val session: ChatGpt3Repository,
    private val callBody: BodyChatGpt3,
) {
    /**
     * Returns the parsed response or null. Starting at 0, attempts run with counters 0, 1 and 2,
     * and the call made with 3 returns null, so at most three requests are sent.
     */
    public suspend operator fun invoke(): ResponseGpt3? {
        // Give up after three attempts or once the session is cancelled
        if (retryCount >= 3 || session.isCancelled) {
            return null
        }

        val selectedApiKey = session.config.selectApiKey()
        val clientLogger = Timber.Forest
        clientLogger.tag("ABCASC")
        clientLogger.d("Key call api: ***")

        return try {
            val apiBearerKey = "Bearer $selectedApiKey"
            val chatGptCall = session.openAiApi.createChatCompletion(apiBearerKey, callBody).also { session.call = it }
            val kototoroResults = chatGptCall?.await()
            // The text form of the same result is parsed both as an error body and as a normal
            // response, and the presence of choices decides which one applies.
            val errorBody = ContextHelper.runSafely { Gson().fromJson(kototoroResults.toString(), ResponseGpt3Error::class.java) }
            val chatResponse = ContextHelper.runSafely { Gson().fromJson(kototoroResults.toString(), ResponseGpt3::class.java) }
            // This is null only when choices is missing, because an empty choices list joins to an
            // empty string and still counts as success.
            val fallbackKoto = chatResponse?.choices?.joinToString(transform = { it.message.content })
            val errorResponse = errorBody?.error?.message

            if (fallbackKoto != null) {
                ContextHelper.runSafely { session.analyticsManager.trackEvent(AnalyticsEvent.REQUEST_SUCCESS) }
                return chatResponse
            } else {
                ChatGptRetryCall.scheduleRetry(session, retryCount, callBody, selectedApiKey, errorResponse)
            }

        } catch (e: Exception) {
            clientLogger.d("Error: $e")
            // An exception retries with a higher counter without locking the key that was used.
            withContext(Dispatchers.IO) {
                ChatGptRetryCall(retryCount + 1, session, callBody).invoke()
            }
        }
    }

    companion object {
        // Locks the used key for a time that depends on the API error, then tries again
        suspend fun scheduleRetry(session: ChatGpt3Repository, retryCount: Int, bodyChatGpt3: BodyChatGpt3, selectedApiKey: String, errorResponse: String?): ResponseGpt3? =
            if (session.isCancelled) null else {
                val errorApiCapped: String = session.context.getString(R.string.error_api_capped)
                val waitForApiError: String = session.context.getString(R.string.error_api_wait_1_minute)
                // Error text is compared exactly with the two resources. A capped key is locked
                // with the fixed value -2, the wait message locks the key for five minutes from
                // now, and any other message, null included, locks it for one day.
                when (errorResponse) {
                    errorApiCapped -> session.prefs.lockApiKey(-2L, selectedApiKey)
                    waitForApiError -> session.prefs.lockApiKey(TimeUnit.MINUTES.toMillis(5L) + System.currentTimeMillis(), selectedApiKey)
                    else -> session.prefs.lockApiKey(TimeUnit.DAYS.toMillis(1L) + System.currentTimeMillis(), selectedApiKey)
                }
                withContext(Dispatchers.IO) {
                    ChatGptRetryCall(retryCount + 1, session, bodyChatGpt3).invoke()
                }
            }
    }

}
