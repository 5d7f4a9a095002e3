package app.chat

import android.content.Context
import android.net.Uri

import app.chat2.Attachment
import app.chat2.ChatSuggestion
import app.chat2.ResponseLength

import com.galnobex.openai.chatgpt.R
import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.send.BodyChatGpt3
import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.send.MessageGpt3
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.text.TextRecognition
import com.google.mlkit.vision.text.latin.TextRecognizerOptions

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import okhttp3.MultipartBody

/*
 * The attachment members of the repositories (the part repository's attachment parts, the helper
 * repository's audio upload, image request and PDF text), over the actions of this package.
 */

@Suppress("UNCHECKED_CAST")
private suspend fun <T> onIo(action: Any): T = withContext(Dispatchers.IO, action as suspend CoroutineScope.() -> T)

/** The stored forms of picked files for a message part: the Uri each is read from, its type and name. */
private fun List<ChatSuggestion>.toAttachments(): List<Attachment> = map { suggestion ->
    Attachment().apply {
        // Only the Uri string is stored, so the file is opened again from it later; the file name
        // may be null.
        `realmSet$uri`(suggestion.getUri().toString())
        `realmSet$mimeType`(suggestion.getMimeType())
        `realmSet$fileName`(suggestion.getUri().lastPathSegment)
        // Falls back to the Uri's last path segment when the picker gave no display name.
        `realmSet$displayName`(suggestion.displayName ?: suggestion.getUri().lastPathSegment)
        // Both times are taken at picking, so a new attachment starts with creation equal to
        // update.
        `realmSet$createdAt`(System.currentTimeMillis())
        `realmSet$updatedAt`(System.currentTimeMillis())
    }
}

/** An image part of the message holding the pictures; its id. */
suspend fun ConfigHolder.addSummaryImages(messageId: Long, attachments: List<ChatSuggestion>): Long =
    onIo(AddSummaryImageAction(messageId, attachments.toAttachments(), null))

/** An audio part of the message holding the recordings; its id. */
suspend fun ConfigHolder.addSummaryAudios(messageId: Long, attachments: List<ChatSuggestion>): Long =
    onIo(AddSummaryAudioAction(messageId, attachments.toAttachments(), null))

/** A file part of the message holding the files; its id. */
suspend fun ConfigHolder.addSummaryFiles(messageId: Long, attachments: List<ChatSuggestion>): Long =
    onIo(AddSummaryFileAction(messageId, attachments.toAttachments(), null))

/** The recording at uri (a file Uri) as the form's file part, or null when it is no file. */
suspend fun ChatInteractor.uploadAudio(uri: Uri): MultipartBody.Part? = onIo(UploadAudioCoroutine(uri, null))

/** The text of the PDF at uri. */
suspend fun ChatInteractor.pdfText(context: Context, uri: Uri): String = readPdfText(context, uri)

/**
 * The chat request that asks for a summary of what the picture at uri shows, built as
 * ImageTextChatJob builds it, with the picture's recognised text (ML Kit text recognition) as the
 * user's message: ImageTextChatJob's own labelling step is Firebase ML Vision's inlined internals,
 * which stay out. An unreadable picture gives an empty message, as a picture without text does.
 */
suspend fun ChatInteractor.buildImageBody(context: Context, uri: Uri): BodyChatGpt3 = withContext(Dispatchers.IO) {
    val text = runCatching {
        // fromFilePath throws on an unreadable picture, which ends in the empty default.
        val task = TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS).process(InputImage.fromFilePath(context, uri))
        // Tasks.await blocks this thread, hence the IO dispatcher; the blocks' texts are joined
        // with ", ".
        com.google.android.gms.tasks.Tasks.await(task).textBlocks.joinToString { it.text }
    }.getOrDefault("")
    // A stored index out of range, such as -1, falls back to Medium.
    val length = ResponseLength.values().getOrNull(prefs.responseLength.get()) ?: ResponseLength.Medium
    BodyChatGpt3().apply {
        model = "gpt-3.5-turbo-1106"
        temperature = 0.5
        messages = arrayListOf(
            MessageGpt3().apply {
                // The instruction goes as an assistant message, with the chosen length's wording
                // put into the summary prompt.
                role = "assistant"
                content = context.getString(R.string.process_image_summary_response, context.getString(length.summaryResId))
            },
            MessageGpt3().apply {
                // Empty when the picture was unreadable or held no text.
                role = "user"
                content = text
            },
        )
    }
}
