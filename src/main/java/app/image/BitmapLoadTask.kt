/*
 * Opens the URI's content stream, decodes it as an ARGB_8888 bitmap and passes any decoded bitmap
 * to BitmapTransformer.process with 512. Returns null if the stream can't be opened, decoding
 * yields nothing, or anything throws.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import app.bitmap.BitmapTransformer
import app.util.AudioLogger
import java.io.InputStream

suspend fun loadBitmap(context: Context, uri: Uri): Bitmap? {
    var stream: InputStream? = null

    try {
        stream = context.contentResolver.openInputStream(uri) ?: return null
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.ARGB_8888
        var bitmap = BitmapFactory.decodeStream(stream, null, options)
        if (bitmap != null) {
            bitmap = BitmapTransformer.process(bitmap, 512)
        }
        return bitmap
    } catch (e: Exception) {
        AudioLogger.log("Error: $e")
        e.printStackTrace()
        return null
    } finally {
        // This runs on success, on early return and on exceptions, so an opened stream is always
        // closed.
        stream?.close()
    }
}
