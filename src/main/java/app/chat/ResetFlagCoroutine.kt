/*
 * Clears the cancel flag, then builds ChatGptRetryCall with retry count zero and invokes it on the
 * IO dispatcher, returning a ChatGpt3 or null.
 */
package app.chat

import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.send.BodyChatGpt3
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ResetFlagCoroutine(
    repository: ChatGpt3Repository,
    body: BodyChatGpt3
): ChatGpt3? {
    repository.isCancelled = false
    return withContext(Dispatchers.IO) {
        ChatGptRetryCall(
            retryCount = 0,
            session = repository,
            callBody = body
        ).invoke()
    }
}
