/*
 * Decides which topic the compose screen shows and binds that topic's messages. After a 1 s pause
 * it picks or creates a topic id from fragment.position and the fragment's state. It then runs
 * ComposeTopicUpdateJob on the IO dispatcher and copies viewModel.counter into position. Last, it
 * moves the fragment's change listener to the new message results and hands those results to the
 * message adapter.
 */
package app.chat.compose

import com.galnobex.openai.chatgpt.R
import app.chat.getInsertEntityACT
import app.chat.getMessagesAsync
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.util.ResourceFileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ComposeTopicLoader(
    private val fragment: ComposeFragment,
    private val activity: FragmentActivity
) {

    suspend fun load() {
        delay(1_000)
        val viewModel = fragment.viewModel

        // At most one branch runs; when none matches, for example position 0 with an existing
        // topicId and no pending index, the current topicId is kept.
        if (fragment.position == 1 && fragment.topicId == -1L) {
            val selectModelTopic = viewModel.loadTopic(fragment.position)
            viewModel.viewModelScope.launch {
                ComposeStartLoader(viewModel, selectModelTopic, activity)
            }
            fragment.topicId = selectModelTopic
        } else if ((fragment.position == 2 || fragment.position == 3) &&
            fragment.topicId == -1L && fragment.suggestions.isNotEmpty()) {
            // Positions 2 and 3 need queued suggestions, which are sent at once as a message in
            // the new topic together with the picked string.
            val topicId = viewModel.loadTopic(fragment.position)
            // Random default text, picked from the array that fits the attached items
            val delayTime = when {
                // Images are checked first, so a mix of images and documents draws from the long
                // array.
                fragment.suggestions.any { it.isImage(activity) } ->
                    ResourceFileUtil.getStringArray(activity, R.array.delays_long).random()
                fragment.suggestions.any { it.isDocument(activity) } ->
                    ResourceFileUtil.getStringArray(activity, R.array.delays_med).random()
                else -> ResourceFileUtil.getStringArray(activity, R.array.delays_short).random()
            }
            viewModel.sendMessage(activity, topicId, fragment.suggestions, delayTime)
            fragment.topicId = topicId
        } else if (fragment.position == 0 && fragment.pendingIndex != -1) {
            val pendingIndex = fragment.pendingIndex
            // With a pending index, the topic id comes from the repository entry for that index
            // instead of from loadTopic.
            val insertEntityTopic = viewModel.repository.getInsertEntityACT(pendingIndex)
            val selectIndex = fragment.pendingIndex
            viewModel.viewModelScope.launch {
                ComposeSelectModel(selectIndex, viewModel,
                    insertEntityTopic, activity)
            }
            fragment.topicId = insertEntityTopic
        } else if (fragment.position == 0 && fragment.topicId == -1L) {
            val loadTopic = viewModel.loadTopic(fragment.position)
            fragment.topicId = loadTopic
        }

        val topicId = fragment.topicId
        // withContext suspends load() until the update job finishes, so the messages are queried
        // only after it.
        withContext(Dispatchers.IO) {
            ComposeTopicUpdateJob(viewModel,
                topicId,
                activity).run()
        }
        fragment.position = viewModel.counter
        val result = fragment.messageRepo.getMessagesAsync(fragment.topicId)
        // The listener on the old results is removed before realmResults is replaced, since the
        // old reference is gone afterwards; on the first load realmResults is null and the safe
        // call skips the removal.
        fragment.realmResults?.removeChangeListener(ChangeListener(
            fragment.resultsHandler, 1
        ))
        result.addChangeListener(ChangeListener(
            fragment.resultsHandler, 0
        ))
        fragment.realmResults = result
        fragment.messageAdapter().updateResults(fragment.realmResults)
    }
}
