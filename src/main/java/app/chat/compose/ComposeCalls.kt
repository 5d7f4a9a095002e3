package app.chat.compose

import com.galnobex.openai.chatgpt.feature.main.main.compose.ComposeViewModel

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/*
 * The chat screen's jobs in the call forms their callers use.
 */

suspend operator fun ComposeSendMessageJob.invoke() = run()

suspend operator fun ComposeSheetMenuAction.invoke() = run()

suspend operator fun ComposeMediaPickRunner.invoke() = run()

suspend operator fun ComposeCaptureUriJob.invoke() = run()

/** Removes the attachment from the input's list (RemoveTopicCoroutine's body). */
suspend operator fun RemoveTopicCoroutine.invoke() {
    // The coroutine is itself a suspend function of a scope; coroutineScope supplies one and waits
    // for its children.
    @Suppress("UNCHECKED_CAST")
    val body = this as suspend (CoroutineScope) -> Any?
    coroutineScope { body(this) }
}

/** Stops the reply in progress (ComposeRefreshSuggest), as a coroutine body. */
class ComposeRefreshSuggest(
    private val viewModel: ComposeViewModel,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ComposeRefreshSuggest(viewModel)
}
