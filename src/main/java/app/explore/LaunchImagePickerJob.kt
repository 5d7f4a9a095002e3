/*
 * Closes the media-source sheet, waits 250 ms, then opens the system photo picker limited to
 * images.
 */
package app.explore

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import kotlinx.coroutines.delay

suspend fun ExploreFragment.launchImagePickerJob() {
    sheetMediaSource.dismiss()
    delay(250L)

    folderLauncher.launch(
        PickVisualMediaRequest(
            ActivityResultContracts.PickVisualMedia.ImageOnly))
}
