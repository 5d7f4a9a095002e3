/*
 * Builds the suspend block that HistoryFragment launches in its lifecycleScope on each delete
 * click, so the pause and dialog run as one coroutine tied to the fragment.
 */
package history

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.galnobex.openai.chatgpt.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Closes the history menu sheet, waits 250 ms, then asks the user to confirm deleting the topic
internal fun HistoryFragment.deleteTopicDialog(topicId: Long): suspend CoroutineScope.() -> Unit = {
    val host = this@deleteTopicDialog
    host.sheetMenuItemHistory.dismiss()
    delay(250L)
    val ctx = host.activity
    if (ctx != null) {
        // The activity is read after the delay, so no dialog appears if the fragment lost it
        // meanwhile; confirm passes the fragment and topic id to DeleteTopicClickListener.
        MaterialAlertDialogBuilder(ctx)
            .setTitle(host.getString(R.string.delete_topic))
            .setMessage(host.getString(R.string.delete_topic_content))
            .setPositiveButton(host.getString(R.string.delete), DeleteTopicClickListener(host, topicId))
            .setNegativeButton(host.getString(R.string.dialog_cancel)) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}
