package composescreen

import android.content.Context

import app.chat.compose.AttachmentSummarizer
import app.chat2.Attachment
import app.chat2.ChatSuggestion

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
    /**
     * context!! throws NullPointerException when no context was given, and it does so before
     * anything is sent.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // The screen hands on the picked files (ChatSuggestions); the summarizer takes their stored
        // forms (a copy the app may read later, its type and name), which ChatSuggestion.submit makes.
        val stored = attachments.mapNotNull { if (it is ChatSuggestion) it.submit(context!!) else it as? Attachment }
        // A null text is sent as an empty string, and items that are neither ChatSuggestion nor
        // Attachment are dropped.
        AttachmentSummarizer(viewModel, topicId, text ?: "", stored, context!!).run()
    }
}
