/*
 * Closes the attachment sheet and waits 250 ms, so the sheet is dismissed before the picker opens,
 * then launches the fragment's media picker limited to images.
 */
package app.chat.compose

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.delay

class ComposeMediaPickRunner(
    private val fragment: ComposeFragment
) {

    suspend fun run() {
        fragment.attachmentSheet().dismiss()
        delay(250)
        val request = PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        fragment.pickMediaLauncher.launch(request)
    }
}
