/*
 * Handles what OCR or cropping returns through filesLauncher: recognized text opens a default
 * chat, and a cropped image opens an image-summary chat.
 */
package app.explore

import androidx.activity.result.ActivityResult
import app.chat2.AiTool
import app.chat2.SummarizeMode
import app.util.startCompose
import app.util.startComposeWithUris
import app.util.toUriList
import kotlinx.coroutines.delay

suspend fun ExploreFragment.pickImagesResultJob(activityResult: ActivityResult) {
    delay(250L)

    when (summarizeMode) {
        SummarizeMode.OcrText -> {
            // If there is no data or no RESULT_EXTRA string, nothing is launched.
            activityResult.data?.getStringExtra("RESULT_EXTRA")?.let { resultExtra ->
                activity?.also { startCompose(it, AiTool.Default, resultExtra) }
            }
        }

        // The result's data Uri is turned into a string and then into the Uri list that the chat
        // receives.
        SummarizeMode.Images -> {
            activity?.also { activity ->
                startComposeWithUris(
                    activity, AiTool.SummarizeImages,
                    activityResult.data!!.data!!.toString().toUriList())
            }
        }

        else -> {}
    }
}
