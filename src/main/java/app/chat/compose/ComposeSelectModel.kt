/*
 * Applies the prompt template at the given ordinal to a conversation. It marks the view model as
 * sending and clears the UI state. It saves the first string of the template's prompts array as
 * conversation text, then inserts the template's first prompt as an idle part.
 */
package app.chat.compose

import app.chat.setTextById
import app.chat.fetchMessages
import android.content.Context
import app.chat2.LoadState
import app.chat2.PromptTemplate
import app.util.MessagePartUtil
import app.util.ResourceFileUtil
import com.galnobex.openai.chatgpt.feature.main.main.compose.ComposeViewModel

suspend fun ComposeSelectModel(
    modelOrdinal: Int,
    viewModel: ComposeViewModel,
    conversationId: Long,
    context: Context
) {
    // An out-of-range ordinal returns before any state is touched.
    val promptTemp = PromptTemplate.values().getOrNull(modelOrdinal) ?: return
    viewModel.sending = true
    viewModel.uiState.value.clear()
    val systemText = ResourceFileUtil.getStringArrayItem(
        context,
        promptTemp.promptsResId,
        0
    )
    viewModel.conversationRepository.setTextById(
        conversationId,
        systemText
    )
    val messageId = viewModel.messageRepository.fetchMessages(conversationId, false)!!
    val system = promptTemp.getPrompts(context).first()
    MessagePartUtil.insertPart(
        viewModel.partRepo,
        messageId,
        system,
        LoadState.Idle
    )
}
