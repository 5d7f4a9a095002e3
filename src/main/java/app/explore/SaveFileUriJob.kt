/*
 * Handles the sheet's camera choice: closes the sheet, then opens the camera on a newly created
 * image file.
 */
package app.explore

import app.util.ResourceFileUtil
import app.util.openCamera
import app.util.toFileUri
import kotlinx.coroutines.delay

suspend fun ExploreFragment.saveFileUriJob() {
    activity?.also { activity ->
        sheetMediaSource.dismiss()
        delay(250L)

        // openFileUriJob reads fileUri once imagesLauncher reports that the picture was saved.
        this.fileUri = ResourceFileUtil.createImageFile(activity).toFileUri(activity)
        openCamera(this, imagesLauncher, fileUri)
    }
}
