/*
 * Same flow as the job-based capture, but builds the bitmap with RecyclerSnapshotTask on the IO
 * dispatcher before giving it to the view model's client.
 */
package app.chat.compose

import com.basic.common.widget.scroll.LsRecyclerView
import com.galnobex.openai.chatgpt.feature.main.main.compose.ComposeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import recycler.snapshot.RecyclerSnapshotTask

suspend fun ComposeCaptureViewBitmap(
    recyclerView: LsRecyclerView,
    viewModel: ComposeViewModel
) {
    try {
        // Captures the list as a bitmap off the main thread
        val bitmap = withContext(Dispatchers.IO) {
            // When the task yields null the function returns and the client is not updated.
            RecyclerSnapshotTask(recyclerView)
        } ?: return

        viewModel.client.setBitmap(bitmap)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
