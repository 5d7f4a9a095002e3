/*
 * Handles the document picker's result from shareLauncher by opening a file-summary chat with the
 * returned Uri.
 */
package app.explore

import androidx.activity.result.ActivityResult
import app.chat2.AiTool
import app.util.startComposeWithUris
import app.util.toUriList
import kotlinx.coroutines.delay

suspend fun ExploreFragment.summarizeFilesJob(activityResult: ActivityResult) {
    delay(250L)

    // Nothing is launched while the fragment has no activity.
    activity?.also { activity ->
        startComposeWithUris(
            activity, AiTool.SummarizeFiles,
            activityResult.data!!.data!!.toString().toUriList())
    }
}
