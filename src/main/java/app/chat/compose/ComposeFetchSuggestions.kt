/*
 * Requests suggestions for the prompt through the GPT-3 repository call, parses the reply content
 * with UriSupplier and emits the list on the view model's message events.
 */
package app.chat.compose

import app.chat.sendGpt3
import android.content.Context
import app.feature.UriSupplier
import app.util.ChatBodyUtil
import app.util.ContextHelper
import app.util.ResponseUtil
import com.galnobex.openai.chatgpt.feature.main.main.compose.ComposeViewModel
import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.suggest.ResponseSuggest

suspend fun ComposeFetchSuggestions(
    viewModel: ComposeViewModel,
    context: Context,
    prompt: String,
) {
    // Request failures and null responses return silently, emitting nothing.
    val response = try {
        viewModel.openAiRepo.sendGpt3(
            ChatBodyUtil.createBody(
                context,
                prompt
            )
        )
    } catch (e: Exception) {
        return
    } ?: return
    val content = ResponseUtil.getContent(response)
        ?: return
    val suggests = ContextHelper.tryOrNull(
        UriSupplier(
            content
        )
    ) ?: return
    // A null suggests field is sent as an empty list.
    viewModel.messageEvents.onNext(
        (suggests as ResponseSuggest).suggests ?: emptyList<Any>()
    )
}
