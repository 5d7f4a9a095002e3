package app.chat.compose

import app.util.ActivityLauncher
import app.util.FileUtil
import app.util.ResourceFileUtil
import kotlinx.coroutines.delay

/**
 * Dismisses the attachment sheet and opens the camera with the URI of a new image file.
 */
class ComposeCaptureUriJob(
    private val fragment: ComposeFragment
) {

    suspend fun run() {
        // Returns before dismissing the sheet if the fragment is detached, so nothing changes
        // then.
        val activity = fragment.activity ?: return

        fragment.attachmentSheet().dismiss()
        delay(250)
        val image = ResourceFileUtil.createImageFile(activity)
        val fileUri = FileUtil.getUriForFile2(image, activity)
        // The URI is kept on the fragment because the camera writes to that file, and the result
        // handler needs to know where.
        fragment.cameraUri = fileUri
        ActivityLauncher.openCamera(
            fragment = fragment,
            launcher = fragment.cameraLauncher,
            imageUri = fileUri
        )
    }
}
