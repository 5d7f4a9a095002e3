package app.chat

import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.response.ResponseGpt3

import okhttp3.MultipartBody
import okhttp3.RequestBody

/** The image-description request: a JSON string turned into a body by its caller. */
typealias Gpt4Request = RequestBody

/** The chat reply. */
typealias ChatGpt3 = ResponseGpt3

/** The image-description reply is a chat completion. */
typealias ResponseGp4 = ResponseGpt3

/** The transcription form: the audio file part and the model field. */
typealias TranscriptionRequest = MultipartBody
