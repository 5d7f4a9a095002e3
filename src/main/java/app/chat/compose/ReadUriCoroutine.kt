package app.chat.compose

import androidx.activity.result.ActivityResult
import app.chat2.OpenUriEvent
import kotlinx.coroutines.delay

internal suspend fun ComposeFragment.readUri(
    result: ActivityResult,
) {
    // short pause before publishing the picked uri
    delay(250)

    // Both result.data and its uri must be non-null, or this throws.
    promptSubject.onNext(
        OpenUriEvent(result.data!!.data!!)
    )
}
