/*
 * Dismisses the fragment's share-message sheet and waits 250 milliseconds. It then reads the view
 * model and the binding's recycler view, and passes that list to captureViewBitmap.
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

class DelayedScrollBottomCoroutine(private val fragment: ComposeFragment) : suspend (CoroutineScope) -> Unit {
    /** The coroutine body form its Java callers launch. */
    constructor(fragment: ComposeFragment, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : this(fragment)

    override suspend fun invoke(scope: CoroutineScope) = run()


    suspend fun run() {
        fragment.sheetShareMessage.dismiss()
        delay(250)
        val model: ComposeViewModel = fragment.viewModel
        val bind: FragmentChatBinding = fragment.binding()
        val list: LsRecyclerView = bind.recyclerView
        // Runs in viewModelScope on the main thread, so run returns without waiting, and the
        // capture is tied to the view model's lifetime rather than the caller's scope.
        model.viewModelScope.launch(Dispatchers.Main) {
            model.captureViewBitmap(list)
        }
    }
}
