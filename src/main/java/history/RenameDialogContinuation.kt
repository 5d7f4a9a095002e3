package history

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnobex.openai.chatgpt.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Coroutine: closes the history menu sheet, waits 250 ms, then shows a dialog with a text field
// layout and save/cancel buttons to rename the topic
internal fun HistoryFragment.renameTopicDialog(topicId: Long): suspend CoroutineScope.() -> Unit = {
    val host = this@renameTopicDialog
    host.sheetMenuItemHistory.dismiss()
    delay(250L)
    val ctx = host.activity
    if (ctx != null) {
        // As with delete, nothing is shown if the fragment lost its activity during the 250 ms
        // wait.
        MaterialAlertDialogBuilder(ctx)
            .setTitle(R.string.rename_to)
            .setView(R.layout.dialog_rename_chat)
            .setPositiveButton(R.string.dialog_ok, SaveTitleClickListener(ctx, host, topicId))
            .setNegativeButton(R.string.dialog_cancel, null)
            .show()
    }
}
