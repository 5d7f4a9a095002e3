/*
 * Snapshots the recycler list into a bitmap on the IO dispatcher and passes it to the view model's
 * client, printing any exception instead of rethrowing it.
 */
package app.chat.compose

import com.basic.common.widget.scroll.LsRecyclerView
import com.galnobex.openai.chatgpt.feature.main.main.compose.ComposeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import recycler.snapshot.RecyclerSnapshotJob

suspend fun ComposeCaptureBitmap(
    recyclerView: LsRecyclerView,
    viewModel: ComposeViewModel
) {
    try {
        // Captures the list as a bitmap off the main thread
        val bitmap = withContext(Dispatchers.IO) {
            // A null snapshot returns early, so setBitmap is skipped.
            RecyclerSnapshotJob(recyclerView)
        } ?: return
        viewModel.client.setBitmap(bitmap)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
