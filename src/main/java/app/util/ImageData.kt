package app.util

/** Frees the upload of an image once its request is done; it comes with the attachments. */
fun releaseImageData(url: String): Unit = TODO("The image upload (ImageUploadTask) comes with the attachments.")
