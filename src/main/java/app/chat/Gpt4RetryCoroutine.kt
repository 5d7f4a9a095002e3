/*
 * Sends a GPT-4 chat request and retries by recursion after any exception, drawing a random key on
 * each try; it returns null after three tries or once the repository is flagged cancelled.
 */
package app.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.await
import kotlin.random.Random

suspend fun Gpt4RetryCoroutine(
    attempt: Int,
    repository: ChatGpt3Repository,
    request: Gpt4Request
): ResponseGp4? {

    // Attempts 0, 1 and 2 make a call; the recursion with attempt 3 stops here.
    if (attempt >= 3 || repository.isCancelled) return null 

    // Keys come from the user list when the key source has a user key, and from the default list
    // otherwise.
    val activeKey = if (repository.config.keySource.hasUserKey()) {
        repository.config.userKeys.randomOrNull(Random) ?: ""
    } else {
        repository.config.defaultKeys.randomOrNull(Random) ?: ""
    }

    return try {
        val call = repository.openAiApi.gpt4Chat("Bearer $activeKey", request)
        // The call is stored on the repository before it is awaited, so it can be reached there
        // while it runs.
        repository.call = call
        // A missing call or empty body fails the cast and leads to a retry
        call?.await() as ResponseGp4
    } catch (e: Exception) {
        withContext(Dispatchers.IO) {
            Gpt4RetryCoroutine(
                attempt = attempt + 1,
                repository = repository,
                request = request
            )
        }
    }
}
