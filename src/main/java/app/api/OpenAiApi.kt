package app.api

import app.chat.Transcription

import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.response.ResponseGpt3
import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.send.BodyChatGpt3
import com.google.gson.JsonObject

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit interface of the AI API, built in SwitchingProvider case 7. Each call takes the
 * "Authorization: Bearer key" header from its caller.
 */
interface OpenAiApi {
    /** Chat reply as a JSON tree: ChatGptRetryCall reads it as a reply or as an error body. */
    @POST("chat/completions")
    fun createChatCompletion(@Header("Authorization") authorization: String, @Body body: BodyChatGpt3): Call<JsonObject>

    /** Image description: the body is a prepared JSON request, the reply a chat completion. */
    @POST("chat/completions")
    fun gpt4Chat(@Header("Authorization") authorization: String, @Body body: RequestBody): Call<ResponseGpt3>

    /** Audio to text: a multipart form with the file part and the model field. */
    @POST("audio/transcriptions")
    fun transcribe(@Header("Authorization") authorization: String, @Body body: MultipartBody): Call<Transcription>
}
