/*
 * Handles a choice from the compose menu sheet. The sheet is dismissed first and 250 ms pass, then
 * the action picks the effect: flipping the main view model's favorite flag, opening a rename or
 * delete dialog, toggling the keyboard on the message field, or showing the share sheet. A null
 * action does nothing beyond closing the sheet.
 */
package app.chat.compose

import com.galnobex.openai.chatgpt.R
import android.content.Context
import android.view.inputmethod.InputMethodManager
import app.menu.ChatMenuAction
import app.util.SheetUtil
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import kotlinx.coroutines.delay

class ComposeSheetMenuAction(
    private val fragment: ComposeFragment,
    private val action: ChatMenuAction?
) {

    suspend fun run() {
        fragment.sheetMenuCompose.dismiss()
        delay(250)

        when (action) {
            ChatMenuAction.Sound -> {
                val mainViewModel = fragment.mainViewModel()
                // Reads favorite through a second mainViewModel() call and casts it to Boolean, so
                // a null value throws; the negated value is written back, turning true into false
                // and false into true.
                val favorite = !(fragment.mainViewModel().favorite.value as Boolean)
                mainViewModel.favorite.value = favorite
            }
            ChatMenuAction.Rename -> {
                // Returns without a dialog when the fragment is not attached to an activity; the
                // sheet has already been dismissed.
                val activity = fragment.activity ?: return
                val renameBuilder = MaterialAlertDialogBuilder(activity)
                renameBuilder.setTitle(R.string.input_summary_title)
                renameBuilder.setView(R.layout.chat_rename)
                // Handling of the positive button is left to ComposeRenameDialogListener, which
                // receives both the activity and the fragment; the negative button has no listener
                // and only closes the dialog.
                val renamePositiveListener = ComposeRenameDialogListener(activity, fragment)
                renameBuilder.setPositiveButton(
                    R.string.dialog_invite_results_positive,
                    renamePositiveListener
                )
                renameBuilder.setNegativeButton(
                    R.string.dialog_invite_results_negative,
                    null
                )
                renameBuilder.show()

            }
            ChatMenuAction.Delete -> {
                // The elvis return here also ends run() without a dialog when no activity is
                // attached.
                val deleteBuilder =
                    MaterialAlertDialogBuilder(fragment.activity ?: return)
                val deleteTitle =
                    fragment.getString(R.string.delete_dialog_title)
                deleteBuilder.setTitle(deleteTitle)
                val deleteMessage =
                    fragment.getString(R.string.delete_thread_dialog_message)
                deleteBuilder.setMessage(deleteMessage)
                val deletePositive =
                    fragment.getString(R.string.delete_dialog_positive)
                val deletePositiveListener =
                    DeleteDialogClickListener(fragment, 1)
                deleteBuilder.setPositiveButton(
                    deletePositive,
                    deletePositiveListener
                )
                val deleteNegative =
                    fragment.getString(R.string.dialog_invite_results_negative)
                val deleteNegativeListener =
                    DismissDialogClickListener(1)
                deleteBuilder.setNegativeButton(
                    deleteNegative,
                    deleteNegativeListener
                )
                deleteBuilder.show()
            }
            ChatMenuAction.NewChat -> {
                // When the keyboard is open this choice only closes it; otherwise it focuses the
                // message field and asks the input method to show the keyboard.
                if (fragment.isKeyboardOpen) {
                    ComposeFragment.closeKeyboard(fragment)
                    return
                }
                fragment.binding.edtMessage.requestFocus()
                fragment.binding.edtMessage.requestFocus()
                val imm = fragment.binding.edtMessage.context.getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // SHOW_IMPLICIT marks the request as not coming directly from the user, so the
                // input method may decline to show the keyboard.
                imm.showSoftInput(fragment.binding.edtMessage,
                    InputMethodManager.SHOW_IMPLICIT)
            }
            ChatMenuAction.Share -> {
                val shareMessageSheet = fragment.sheetShareMessage
                // Both handlers are set on the share sheet before it is shown, so its two actions
                // are bound when it appears.
                shareMessageSheet.onFirstAction = ChatOptionsClickHandler(fragment, 6)
                shareMessageSheet.onSecondAction = ChatOptionsClickHandler(fragment, 7)
                SheetUtil.showSheet(shareMessageSheet, fragment)
            }
            null -> {
            }
        }
    }
}
