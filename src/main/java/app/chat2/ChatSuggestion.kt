package app.chat2

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import java.io.File

/**
 * A file picked for the next message (a content Uri): an image (ImageAttachment) or any other file
 * (UriAttachment). Two suggestions are equal when their Uris are.
 */
abstract class ChatSuggestion(@JvmField val uri: Uri) {
    fun getUri(): Uri = uri

    /** The picked file's own name, where a stored attachment tells it (Attachment.toSuggestion). */
    var displayName: String? = null

    /** The MIME type the Uri's file extension tells, or null. */
    fun getMimeType(): String? =
        MimeTypeMap.getFileExtensionFromUrl(uri.toString())?.takeIf { it.isNotEmpty() }
            ?.let { MimeTypeMap.getSingleton().getMimeTypeFromExtension(it.lowercase()) }

    /**
     * The provider's type goes first; the extension is the fallback when the provider gives none.
     */
    private fun mimeType(context: Context): String? = context.contentResolver.getType(uri) ?: getMimeType()

    fun isImage(context: Context): Boolean = mimeType(context)?.startsWith("image/") == true

    /**
     * Without a context only the Uri's extension counts, so a content Uri with no extension is
     * never audio here.
     */
    fun isAudio(): Boolean = getMimeType()?.startsWith("audio/") == true

    fun isAudio(context: Context): Boolean = mimeType(context)?.startsWith("audio/") == true

    fun isDocument(context: Context): Boolean {
        // An unknown type is not a document. startsWith also lets types with parameters pass, such
        // as "text/plain; charset=utf-8".
        val type = mimeType(context) ?: return false
        return type.startsWith("application/pdf") || type.startsWith("text/plain") ||
            type.startsWith("application/msword") ||
            type.startsWith("application/vnd.openxmlformats-officedocument.wordprocessingml.document")
    }

    /**
     * Falls back to the Uri's last path segment, then to "".
     */
    fun getDisplayName(context: Context): String =
        query(context, OpenableColumns.DISPLAY_NAME)?.let { it as? String } ?: (uri.lastPathSegment ?: "")

    /**
     * 0 when the provider gives no size.
     */
    fun getSize(context: Context): Long = query(context, OpenableColumns.SIZE)?.let { (it as? Number)?.toLong() } ?: 0L

    /**
     * Any failure of the query, such as a SecurityException, gives null rather than throwing.
     */
    private fun query(context: Context, column: String): Any? = runCatching {
        context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
            if (!cursor.moveToFirst()) return@use null
            val index = cursor.getColumnIndex(column)
            when {
                index < 0 || cursor.isNull(index) -> null
                // The size is read as a long, every other column as text.
                column == OpenableColumns.SIZE -> cursor.getLong(index)
                else -> cursor.getString(index)
            }
        }
    }.getOrNull()

    /** A copy of the file that the app may read later (a file Uri), or null. */
    abstract suspend fun resolveFile(context: Context): Uri?

    /** The stored form of the file for a message part, or null when it cannot be read. */
    open suspend fun submit(context: Context): Attachment? {
        // No attachment when the file cannot be resolved.
        val file = resolveFile(context) ?: return null
        return Attachment().apply {
            `realmSet$uri`(file.toString())
            `realmSet$mimeType`(mimeType(context))
            `realmSet$displayName`(displayName ?: getDisplayName(context))
            // Size order: the provider's size when above 0, else the resolved file's length, else
            // 0. Example: provider 0 and a 2048-byte file give 2048.
            `realmSet$size`(getSize(context).takeIf { it > 0L } ?: file.path?.let { File(it).length() } ?: 0L)
        }
    }

    /**
     * Only the Uri counts, not the subclass: an image and a file suggestion with the same Uri are
     * equal.
     */
    override fun equals(other: Any?): Boolean = other is ChatSuggestion && other.uri == uri

    override fun hashCode(): Int = uri.hashCode()
}
