package app.chat

import android.content.Context
import android.net.Uri
import android.util.Base64

import com.tom_roush.pdfbox.android.PDFBoxResourceLoader
import com.tom_roush.pdfbox.pdmodel.PDDocument
import com.tom_roush.pdfbox.text.PDFTextStripper

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The inputs of the attachment summaries that the app reads itself: the text of a PDF and an image
 * as a data URL for the image-description request.
 */

/** The text of the PDF at uri (PdfBox-Android), pages in order; empty when it can't be read. */
suspend fun readPdfText(context: Context, uri: Uri): String = withContext(Dispatchers.IO) {
    // PdfBox-Android's resources must be set up before any document is loaded.
    PDFBoxResourceLoader.init(context)
    // Any failure or a missing stream gives an empty string, never an exception.
    runCatching {
        context.contentResolver.openInputStream(uri)?.use { stream ->
            PDDocument.load(stream).use { document -> PDFTextStripper().getText(document).trim() }
        }
    }.getOrNull() ?: ""
}

/** The image at uri as a data URL (its type and its bytes in Base64), or null when it can't be read. */
suspend fun imageDataUrl(context: Context, uri: Uri): String? = withContext(Dispatchers.IO) {
    runCatching {
        // The resolver's type first, then the file extension's, and image/png as the last resort.
        val type = context.contentResolver.getType(uri)
            ?: android.webkit.MimeTypeMap.getFileExtensionFromUrl(uri.toString())
                ?.let { android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) }
            ?: "image/png"
        // No stream gives null, the same as a failed read.
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() } ?: return@runCatching null
        "data:$type;base64," + Base64.encodeToString(bytes, Base64.NO_WRAP)
    }.getOrNull()
}
