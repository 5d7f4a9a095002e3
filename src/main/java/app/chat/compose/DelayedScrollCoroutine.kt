/*
 * Dismisses the fragment's share-message sheet and waits 250 milliseconds. It then gives the
 * recycler view and the view model to captureBitmap in a coroutine on the main dispatcher.
 */
package app.chat.compose

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.ui.binding.FragmentChatBinding
import com.basic.common.widget.scroll.LsRecyclerView
import com.galnobex.openai.chatgpt.feature.main.main.compose.ComposeViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DelayedScrollCoroutine(private val fragment: ComposeFragment) : suspend (CoroutineScope) -> Unit {
    /** The coroutine body form its Java callers launch. */
    constructor(fragment: ComposeFragment, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        fragment.sheetShareMessage.dismiss()
        delay(250)
        val viewModel: ComposeViewModel = fragment.viewModel
        val binding: FragmentChatBinding = fragment.binding()
        val recyclerView: LsRecyclerView = binding.recyclerView
        // Launched in viewModelScope instead of the caller's scope, so run finishes without
        // awaiting the capture, which can keep going until the view model is cleared.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            captureBitmap(recyclerView, viewModel)
        }
    }
}
