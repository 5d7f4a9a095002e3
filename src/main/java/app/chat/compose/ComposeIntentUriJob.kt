/*
 * Waits 250 ms, then emits the activity result's data URI to the fragment's attachment events as a
 * UriAttachment; a missing Intent or URI throws.
 */
package app.chat.compose

import androidx.activity.result.ActivityResult
import app.chat2.UriAttachment
import kotlinx.coroutines.delay

class ComposeIntentUriJob(
    private val fragment: ComposeFragment,
    private val activityResult: ActivityResult
) {

    suspend fun run() {
        delay(250)
        fragment.attachmentEvents.onNext(UriAttachment(activityResult.data!!.data!!))
    }
}
