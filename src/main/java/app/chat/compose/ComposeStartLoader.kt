/*
 * Resets a conversation to the empty system prompt string, then inserts the suggestions string as
 * an idle part on the message id fetched for that conversation.
 */
package app.chat.compose

import app.chat.setTextById
import app.chat.fetchMessages
import android.content.Context
import app.chat2.LoadState
import app.util.MessagePartUtil
import com.galnobex.openai.chatgpt.R
import com.galnobex.openai.chatgpt.feature.main.main.compose.ComposeViewModel

suspend fun ComposeStartLoader(
    viewModel: ComposeViewModel,
    conversationId: Long,
    context: Context
) {
    viewModel.conversationRepository.setTextById(
        conversationId,
        context.getString(R.string.system_prompt_empty)
    )
    val messageId = viewModel.messageRepository.fetchMessages(conversationId, false)
    val system = context.getString(R.string.suggestions)
    // The non-null assertion throws if fetchMessages yields no id for the conversation.
    MessagePartUtil.insertPart(
        viewModel.partRepo,
        messageId!!,
        system,
        LoadState.Idle
    )
}
