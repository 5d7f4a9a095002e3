/*
 * Sends what the user composed. It clears the input first. It then either starts a new topic from
 * the text alone or sends the text with the queued attachments and empties the attachment list.
 */
package app.chat.compose

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * This class represents a job that sends a message in the compose fragment.
 */
class ComposeSendMessageJob(
    private val fragment: ComposeFragment,
    private val activity: FragmentActivity,
    private val text: String?
) {

    suspend fun run() {
        fragment.binding.edtMessage.setText(null)

        if (fragment.attachmentAdapter().items.isEmpty()) {
            val viewModel = fragment.viewModel
            val topicId = fragment.topicId
            // Launched in viewModelScope, so composing goes on with the topicId read above even if
            // the coroutine that called run() is cancelled.
            viewModel.viewModelScope.launch {
                composeNewTopic(
                    viewModel,
                    topicId, activity, text)
            }
        } else {
            fragment.binding.rvAttachments.visibility = View.GONE
            fragment.viewModel.sendMessage(activity, fragment.topicId,
                fragment.attachmentAdapter().items, text)
            // The attachment adapter is emptied only 1 s after sendMessage returns, and only once
            // the list has been hidden.
            delay(1_000)
            fragment.attachmentAdapter()
                .setItems(emptyList<Any>())
            fragment.attachmentAdapter().notifyDataSetChanged()
        }
    }
}
