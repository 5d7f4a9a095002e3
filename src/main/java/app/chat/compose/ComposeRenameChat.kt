/*
 * Renames a conversation by passing its id and the new text to the conversation repository's
 * renameById.
 */
package app.chat.compose

import app.chat.renameById
import com.galnobex.openai.chatgpt.feature.main.main.compose.ComposeViewModel

suspend fun ComposeRenameChat(
    viewModel: ComposeViewModel,
    conversationId: Long,
    text: String
) {
    viewModel.conversationRepository.renameById(
        conversationId,
        text
    )
}
