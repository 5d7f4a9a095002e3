package history

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.util.ContextHelper
import com.galnobex.openai.chatgpt.R
import kotlinx.coroutines.launch

// DialogInterface.OnClickListener: Save button — reads the text field of the rename dialog, trims it,
// shows an error message if empty, else launches a coroutine in the view model to rename the topic
internal class SaveTitleClickListener(
    private val activity: FragmentActivity,
    private val fragment: HistoryFragment,
    private val topicId: Long,
) : DialogInterface.OnClickListener {

    /**
     * Reads the field from the dialog passed in rather than from a held view, because the dialog
     * builds its view from a layout resource at show time.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        val editView = (dialog as AlertDialog).findViewById<TextView>(android.R.id.text1)
        // A missing field and whitespace-only input both end up as an empty string, e.g. "  hi "
        // becomes "hi" and "   " becomes "".
        val newTitle = editView?.text?.trim()?.toString().orEmpty()
        if (newTitle.isEmpty()) {
            // Returning keeps the dialog's default behaviour, so it still closes after the toast,
            // and the user must reopen it to try again.
            ContextHelper.showToast(activity, fragment.getString(R.string.edit_topic_title_empty))
            return
        }
        // fire-and-forget coroutine in the view model's scope
        val vm = fragment.historyViewModel
        // The rename runs in the view model's scope, so it is not cancelled when the dialog or
        // fragment goes away.
        vm.viewModelScope.launch {
            vm.topicRepo.renameTopic(topicId, newTitle)
        }
    }
}
