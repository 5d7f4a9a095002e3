package app.util

/** Frees the upload of an image once its request is done: a data URL (encodeImage) holds nothing to free. */
@Suppress("UNUSED_PARAMETER")
fun releaseImageData(url: String) {
}
