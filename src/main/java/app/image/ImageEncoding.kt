package app.image

import android.net.Uri

import app.chat.imageDataUrl

import com.google.firebase.FirebaseApp

/**
 * The image as a URL the vision request can read, or null. The app's upload (ImageUploadTask) goes
 * to Firebase Storage, which can't be had here: the image goes into the request itself, as a data
 * URL (read through the application's content resolver).
 */
suspend fun encodeImage(uri: Uri): String? = imageDataUrl(FirebaseApp.getInstance().applicationContext, uri)
