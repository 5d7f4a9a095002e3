package app.chat

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri

import app.prefs.AppPrefs

import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.send.BodyChatGpt3

import kotlinx.coroutines.CoroutineScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatInteractor(@JvmField val messageRepo: MessageQueryKt, @JvmField val prefs: AppPrefs) {

    /**
     * Runs on the IO dispatcher because opening and decoding the stream block.
     */
    public suspend fun decodeImage(context: Context, uri: Uri) = withContext(Dispatchers.IO) {
        // The stream is closed after decoding, even when decoding throws.
        context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
    }

    /**
     * The chat request for a new text of the topic: its last replies and the text, built on the
     * IO dispatcher (BuildPromptCoroutine). One request in the list.
     */
    suspend fun decodeImage(topicId: Long, text: String, context: Context): List<BodyChatGpt3> =
        @Suppress("UNCHECKED_CAST")
        withContext(Dispatchers.IO, BuildPromptCoroutine(this, topicId, text, context, null) as suspend CoroutineScope.() -> List<BodyChatGpt3>)
}
