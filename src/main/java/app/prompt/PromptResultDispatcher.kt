/*
 * Waits 250 ms after an activity result, then opens the compose screen for the prompt id carried
 * by the returned intent.
 */
package app.prompt

import androidx.activity.result.ActivityResult
import app.util.ActivityLaunchers
import kotlinx.coroutines.delay

class PromptResultDispatcher(
    private val activityResult: ActivityResult,
    private val fragment: PromptFragment,
) {
    suspend fun dispatch() {
        val delayTime = 200L + 50L
        delay(delayTime)
        activityResult.data?.let { intent ->
            val promptId = intent.getIntExtra("ID_PROMPT_EXTRA", 0)
            fragment.activity?.let { activity ->
                ActivityLaunchers.startComposeWithPrompt(activity, promptId)
            }
        }
    }
}
