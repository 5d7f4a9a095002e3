/*
 * Uploads the file at the URI to storage under images/ plus a random UUID, then returns that
 * object's download URL as a string, or null on any failure.
 */
package app.image

import android.net.Uri
import app.util.AudioLogger
import app.util.StorageProvider
import app.util.TaskAwaiter
import java.util.UUID

suspend fun uploadImage(uri: Uri): String? {
    return try {
        val storageReference = StorageProvider.storage().reference.child("images/${UUID.randomUUID()}")

        val uploadTask = storageReference.putFile(uri)

        val urlTask = uploadTask.continueWithTask {
            if (!it.isSuccessful) {
                // Rethrowing makes the chained task fail, so await throws into the catch below.
                it.exception?.let { ex -> throw ex }
            }
            storageReference.downloadUrl
        }

        return TaskAwaiter.await(urlTask).toString()
    } catch (e: Exception) {
        AudioLogger.log("Error: $e")
        e.printStackTrace()
        null
    }
}
