/*
 * After a camera shot or gallery pick, sends fileUri to OCR or to cropping, depending on
 * summarizeMode.
 */
package app.explore

import app.chat2.SummarizeMode
import app.util.startCrop
import app.util.startOcr
import kotlinx.coroutines.delay

suspend fun ExploreFragment.openFileUriJob() {
    delay(250L)

    // A null mode does nothing.
    when (summarizeMode) {
        SummarizeMode.OcrText -> startOcr(this, filesLauncher, fileUri!!)
        SummarizeMode.Images -> startCrop(this, filesLauncher, fileUri!!)
        else -> {}
    }
}
