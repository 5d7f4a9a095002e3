package app.chat2

import android.content.Context
import android.net.Uri

/** An image picked for the next message: it is read where it is (its content Uri). */
class ImageAttachment(uri: Uri) : ChatSuggestion(uri) {
    /**
     * No copy is made; the content Uri itself is read.
     */
    override suspend fun resolveFile(context: Context): Uri? = uri

    override fun toString(): String = "Image(uri=$uri)"
}
typealias OpenUriEvent = ImageAttachment

/** A stored attachment as a file to send again: an image or any other file. */
fun Attachment.toSuggestion(context: android.content.Context): ChatSuggestion? {
    // Null when the attachment has no readable Uri.
    val uri = toUri() ?: return null
    // The stored type goes first; the provider is asked only when none was stored.
    val type = `realmGet$mimeType`() ?: context.contentResolver.getType(uri)
    val suggestion = if (type?.startsWith("image/") == true) ImageAttachment(uri) else UriAttachment(uri)
    // The stored name is carried, so submit keeps it rather than asking the provider.
    return suggestion.apply { displayName = `realmGet$displayName`() }
}
