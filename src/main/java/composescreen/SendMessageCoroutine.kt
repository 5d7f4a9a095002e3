package composescreen

import android.content.Context

import app.chat.compose.AttachmentSummarizer
import app.chat2.Attachment

import com.galnobex.openai.chatgpt.feature.main.main.compose.ComposeViewModel

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

/**
 * ComposeViewModel.sendMessage's coroutine: sends a text with attachments (AttachmentSummarizer).
 */
class SendMessageCoroutine(
    private val viewModel: ComposeViewModel,
    private val topicId: Long,
    private val text: String?,
    private val attachments: List<*>,
    private val context: Context?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        AttachmentSummarizer(viewModel, topicId, text ?: "", attachments as List<Attachment>, context!!).run()
    }
}
