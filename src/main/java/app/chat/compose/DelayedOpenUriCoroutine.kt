/*
 * Waits 250 milliseconds, then hands the fragment's result launcher and uri to
 * ActivityLaunchers.startCrop; invoke lets the object run as a coroutine block.
 */
package app.chat.compose

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import android.net.Uri
import app.util.ActivityLaunchers
import kotlinx.coroutines.delay

class DelayedOpenUriCoroutine(private val fragment: ComposeFragment) : suspend (CoroutineScope) -> Unit {
    /** The coroutine body form its Java callers launch. */
    constructor(fragment: ComposeFragment, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        delay(250)
        val launcher = fragment.resultLauncher
        // Throws NullPointerException if the fragment's uri is still null once the delay ends.
        val uri: Uri = fragment.uri!!
        ActivityLaunchers.startCrop(fragment, launcher, uri)
    }
}
