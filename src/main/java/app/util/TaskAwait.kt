package app.util

import com.google.android.gms.tasks.Task
import kotlinx.coroutines.tasks.await

/**
 * Suspends until the task completes: kotlinx-coroutines-play-services' Task.await().
 */
suspend fun <T> Task<T>.awaitTask(): T = await()
