package data

import app.chat.InsertIndexedEntityCoroutine

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

/**
 * The view model's topic insert (ComposeViewModel.getTopic): a new topic for the screen's feature
 * (an AiTool ordinal), made by InsertIndexedEntityCoroutine; its result is the new topic's id.
 */
class LoadTopicCoroutine(private val feature: Int, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) :
    suspend (CoroutineScope) -> Long {
    override suspend fun invoke(scope: CoroutineScope): Long {
        // The cast is unchecked, and the null passed is the continuation.
        @Suppress("UNCHECKED_CAST")
        val insert = InsertIndexedEntityCoroutine(feature, null) as suspend CoroutineScope.() -> Long
        // This runs in the caller's scope, and the Long it returns is the new topic's id.
        return insert(scope)
    }
}
