/*
 * Handles a click on a rename dialog by reading the field with id android.R.id.text1. Blank input
 * shows a toast. Other input launches the rename for the owner's conversation in the owner's view
 * model scope.
 */
package app.chat.compose

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.util.ContextHelper
import com.galnobex.openai.chatgpt.R
import kotlinx.coroutines.launch

class ComposeRenameDialogListener(
    private val fragment: FragmentActivity,
    private val owner: ComposeFragment
) : DialogInterface.OnClickListener {
    override fun onClick(
        dlg: DialogInterface,
        which: Int
    ) {
        // The cast requires the dialog to be an appcompat AlertDialog, and a missing field reads
        // as empty text.
        val editText = (dlg as AlertDialog).findViewById<TextView?>(
            android.R.id.text1
        )
        // The entered text is trimmed before the emptiness check.
        val username = editText?.text?.trim()?.toString() ?: ""
        if (username.isEmpty()) {
            val msg = owner.getString(R.string.blank)
            ContextHelper.showToast(
                fragment,
                msg
            )
        } else {
            val viewModel = owner.viewModel
            val conversationId = owner.conversationId
            // Launching in viewModelScope ties the rename to the view model's lifetime rather than
            // the dialog's.
            viewModel.viewModelScope.launch {
                ComposeRenameChat(
                    viewModel,
                    conversationId,
                    username
                )
            }
        }
    }
}
