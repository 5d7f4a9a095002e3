package app.image

import android.net.Uri

/**
 * The image as a URL the vision request can read (its upload), or null. The upload comes with the
 * attachments (ImageUploadTask and its storage are not in the build yet).
 */
suspend fun encodeImage(uri: Uri): String? = TODO("The image upload (ImageUploadTask) comes with the attachments.")
