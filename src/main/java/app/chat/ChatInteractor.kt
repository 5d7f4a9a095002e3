package app.chat

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri

import app.prefs.AppPrefs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ChatInteractor(val messageRepo: MessageQueryKt, val prefs: AppPrefs) {

    /**
     * Runs on the IO dispatcher because opening and decoding the stream block.
     */
    public suspend fun decodeImage(context: Context, uri: Uri) = withContext(Dispatchers.IO) {
        // The stream is closed after decoding, even when decoding throws.
        context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it) }
    }

}
