/*
 * Clears the cancel flag, then runs the GPT-4 retry loop from attempt zero on the IO dispatcher.
 */
package app.chat

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Gpt4StartCoroutine(
    repository: ChatGpt3Repository,
    request: Gpt4Request
): ResponseGp4? {
    // This comes first so that an earlier cancellation does not stop this new run.
    repository.isCancelled = false
    return withContext(Dispatchers.IO) {
        Gpt4RetryCoroutine(
            attempt = 0,
            repository = repository,
            request = request
        )
    }
}
