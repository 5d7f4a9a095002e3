/*
 * Reads an image from a URI, runs ML Kit Latin text recognition on it, and hands the recognised
 * text blocks to the OCR activity on the main thread. Any exception along the way cancels the
 * activity's result, shows a short toast and finishes the activity.
 */
package app.ocr

import android.app.Activity
import android.net.Uri
import android.widget.Toast
import app.util.awaitTask
import app.util.finishActivity
import com.galnobex.openai.chatgpt.feature.ocr.OcrActivity
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.Text
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class OcrProcessor(
    private val activity: OcrActivity,
    private val uri: Uri,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val bitmap = InputImage.fromFilePath(activity, uri)
            val task = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(bitmap)
            val result: Text = task.awaitTask()
            val text = result.textBlocks
            // The recognition result is awaited in this suspend call, which may resume off the
            // main thread, so the activity call is launched on Main.
            scope.launch(Dispatchers.Main) {
                activity.showTextBlocks(text)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // RESULT_CANCELED tells the caller that no text came back before the activity closes.
            activity.setResult(Activity.RESULT_CANCELED)
            Toast.makeText(activity, 2131951656, Toast.LENGTH_SHORT).show()
            activity.finishActivity()
        }
    }
}
