/*
 * Flags the OpenAI repository as cancelled before running CallCancelTask on it through
 * ContextHelper.tryOrNull.
 */
package app.chat.compose

import app.chat.CallCancelTask
import app.util.ContextHelper
import com.galnobex.openai.chatgpt.feature.main.main.compose.ComposeViewModel

fun ComposeRefreshSuggest(
    viewModel: ComposeViewModel
) {
    viewModel.openAiRepo.isCancelled = true
    ContextHelper.tryOrNull(CallCancelTask(viewModel.openAiRepo))
}
