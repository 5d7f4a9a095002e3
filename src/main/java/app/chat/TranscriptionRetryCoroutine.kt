/*
 * Sends a transcription request and retries by recursion after any exception, logging each error;
 * it returns null after three tries or once the repository is cancelled.
 */
package app.chat

import app.util.AudioLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await

suspend fun TranscriptionRetryCoroutine(
    attempt: Int,
    repository: ChatGpt3Repository,
    request: TranscriptionRequest
): Transcription? {

    if (attempt >= 3 || repository.isCancelled) return null 

    // Each try uses the config's current key, whereas the GPT-4 path picks one at random.
    val currentKey = repository.config.currentKey()

    return try {
        val call = repository.openAiApi.transcribe("Bearer $currentKey", request)
        repository.call = call
        // A missing call or empty body fails the cast and leads to a retry
        call?.await() as Transcription
    } catch (e: Exception) {
        // Each failed try is logged before the retry, so a run that fails every time leaves three
        // entries.
        AudioLogger.log("Error: $e")
        withContext(Dispatchers.IO) {
            TranscriptionRetryCoroutine(
                attempt = attempt + 1,
                repository = repository,
                request = request
            )
        }
    }
}
