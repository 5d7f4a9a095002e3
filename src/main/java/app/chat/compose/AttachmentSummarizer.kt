/*
 * Turns a prompt and a list of attachments into per-attachment summaries stored as parts of a
 * chat's messages. run() marks the shared chat state Running, saves the prompt, records the
 * attachments on one message, then walks them in order and adds one part to a response message for
 * each. Each attachment is routed by MIME type to an image, PDF, text-document or audio path,
 * which sends a request through the view model's repositories and saves a success or failure text
 * into that part through SummaryStore. The companion helpers share one pattern: a single
 * attachment keeps the raw result, several wrap it with its index, and each save is followed by a
 * Unit write to pendingRequests.
 */
package app.chat.compose

import app.chat.setTextById
import app.chat.fetchMessages
import app.chat.addSummaryImages
import app.chat.addSummaryAudios
import app.chat.addSummaryFiles
import app.chat.addPart
import app.chat.uploadAudio
import app.chat.buildImageBody
import app.chat.pdfText
import app.chat.transcribe
import app.chat.describe
import app.chat2.toSuggestion
import android.content.Context
import app.chat2.Attachment
import app.chat2.ChatSuggestion
import app.chat2.LoadState
import app.chat2.ProcessState
import app.chat2.ResponseLength
import app.chat2.SummaryType
import app.image.encodeImage
import app.util.ChatBodyBuilder
import app.util.SummaryStore
import app.util.releaseImageData
import com.galnobex.openai.chatgpt.R
import com.galnobex.openai.chatgpt.feature.main.main.compose.ComposeViewModel
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.util.UUID
import kotlinx.coroutines.delay
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject

/**
 * Holds one summarizing job; the constructor values are fixed, so a new instance is needed for
 * another prompt or attachment list.
 */
class AttachmentSummarizer(
    private val viewModel: ComposeViewModel,
    private val chatId: Long,
    private val prompt: String,
    private val attachments: List<Attachment>,
    private val context: Context
) {
    /**
     * Steps run strictly one after another: each attachment's request is awaited before the next
     * part is created, so results arrive in list order.
     */
    suspend fun run() {
        // A second call made while a job is Running returns at once without touching any
        // repository, so overlapping runs on the same view model are dropped rather than queued.
        if (viewModel.chatState.value == ProcessState.Running) return
        viewModel.chatState.value = ProcessState.Running

        viewModel.messageRepo.setTextById(chatId, prompt)
        // The id returned here is the one the prompt summary and the grouped attachment records
        // are written under; the later call with false gives the id the response parts hang off.
        val targetMessageId = viewModel.chatMessageRepo.fetchMessages(chatId, true)
        // Attachments whose conversion yields null are dropped, so every index used below counts
        // positions in summaryList, not in the original attachments list.
        val summaryList = attachments.mapNotNull { it.toSuggestion(context) }
        SummaryStore.update(viewModel.partRepo, targetMessageId, prompt, LoadState.Idle)
        // The image test comes first, so an entry with an image MIME type is grouped as an image
        // even if isAudio() would also be true; everything else that is not audio becomes a file.
        val grouped = summaryList.groupBy {
            when {
                it.getMimeType()?.startsWith("image/") == true -> SummaryType.SummaryImage
                it.isAudio() -> SummaryType.SummaryAudio
                else -> SummaryType.SummaryFile
            }
        }
        // One repository call per group, so with two images and one PDF there are exactly two
        // calls: addSummaryImages with both images and addSummaryFiles with the PDF.
        grouped.forEach { (type, list) ->
            if (type == SummaryType.SummaryImage) viewModel.partRepo.addSummaryImages(
                targetMessageId,
                list
            )
            else if (type == SummaryType.SummaryAudio) viewModel.partRepo.addSummaryAudios(
                targetMessageId,
                list
            )
            else viewModel.partRepo.addSummaryFiles(targetMessageId, list)
        }
        val responseMessageId = viewModel.chatMessageRepo.fetchMessages(chatId, false)

        // The part is created before the MIME checks, so every suggestion, including one that
        // matches no branch below, gets a part on the response message.
        summaryList.forEachIndexed { index, suggestion ->
            val action = if (suggestion.isAudio() && suggestion.getUri() != null)
                SummaryType.SummaryAudio else SummaryType.Default

            // Each attachment gets its own part on the response message
            val partId = viewModel.partRepo.addPart(responseMessageId, action)

            viewModel.pendingRequests.value = Unit


            // Branches are tried top to bottom and each needs a non-null URI; a suggestion with no
            // URI or an unlisted MIME type falls through to the empty else and its part gets no
            // saved text.
            when {
                suggestion.getMimeType()?.startsWith("image/") == true && suggestion.getUri() != null -> {
                    // With vision enabled the image goes out together with the prompt; otherwise a
                    // request body built from the image alone is sent.
                    if (viewModel.config.visionEnabled) {
                        describeImage(
                            suggestion,
                            context,
                            prompt,
                            viewModel,
                            summaryList,
                            index,
                            partId
                        )
                    } else {
                        summarizeImage(
                            viewModel,
                            context,
                            suggestion,
                            summaryList,
                            index,
                            partId
                        )
                    }
                }

                suggestion.getMimeType()?.startsWith("application/pdf") == true && suggestion.getUri() != null -> {

                    val uri = suggestion.getUri()!!

                    // PDF text extraction is delegated to the helper repository, and its text goes
                    // through the same chat summary path as other file text, with
                    // file_summary_failed as the failure string.
                    val text = viewModel.helperRepo.pdfText(context, uri)

                    summarizeText(
                        context,
                        viewModel,
                        summaryList,
                        index,
                        partId,
                        text
                    )
                }

                (suggestion.getMimeType()?.startsWith("text/plain") == true || suggestion.getMimeType()?.startsWith("application/msword") == true || suggestion.getMimeType()?.startsWith("application/vnd.openxmlformats-officedocument.wordprocessingml.document") == true) && suggestion.getUri() != null -> {

                    val uri = suggestion.getUri()!!
                    // Plain text and Word files are read here directly from the content resolver
                    // rather than through a repository helper.
                    val text = StringBuilder()

                    try {
                        val `is` = context.contentResolver.openInputStream(
                            uri
                        )

                        if (`is` != null) {
                            val reader = BufferedReader(InputStreamReader(`is`))
                            // Lines are joined with a newline only between them, so a file holding
                            // the lines "a" and "b" yields "a\nb" with no trailing newline, and an
                            // empty file yields an empty string.
                            var reads = reader.readLine()

                            while (reads != null) {
                                text.append(reads)
                                reads = reader.readLine()

                                if (reads != null) {
                                    text.append("\n")
                                }
                            }
                            reader.close()
                            `is`.close()
                        }


                    } catch (e: IOException) {
                        // On an IOException the text read so far is kept and still summarized; the
                        // reader and stream are closed only on the path that finishes without an
                        // exception.
                        e.printStackTrace()

                    }

                    summarizeDocument(
                        context,
                        viewModel,
                        summaryList,
                        index,
                        partId,
                        text.toString()
                    )
                }

                suggestion.isAudio() && suggestion.getUri() != null -> {


                    val uri = suggestion.getUri()!!
                    // A null result from the upload skips the transcription request entirely and
                    // saves the transcription failure text in the else branch below.
                    val result = viewModel.helperRepo.uploadAudio(uri)

                    if (result != null) {
                        viewModel.openAiRepo.isCancelled = false
                        // A random UUID is used as the multipart boundary, and the form carries
                        // the uploaded audio part plus a model field.
                        val boundary = UUID.randomUUID().toString()
                        val transcription = MultipartBody.Builder(boundary)
                            .setType(MultipartBody.FORM)
                            .addPart(result)
                            .addFormDataPart("model", "whisper-1")
                            .build()
                        // isCancelled is reset to false just before this call, so a cancel flag
                        // left from an earlier request does not affect this transcription.
                        val retrieve = viewModel.openAiRepo.transcribe(transcription)

                        // A failure stores the failure message, a transcription its text.
                        if (retrieve == null) {
                            val finalMessage =
                                if (summaryList.size == 1) context.getString(R.string.audio_transcription_failed)
                                else context.getString(
                                    R.string.multi_attachment_summary,
                                    index,
                                    context.getString(R.string.audio_transcription_failed)
                                )

                            SummaryStore.save(
                                viewModel.partRepo,
                                partId,
                                finalMessage,
                                LoadState.Failure,
                                SummaryType.SummaryAudio
                            )
                            viewModel.pendingRequests.value = Unit
                        }
                        else {
                            // The transcription is the part's text, wrapped with its index when
                            // there are several attachments.
                            val text = retrieve.text ?: ""
                            // A transcription with null text is stored as an empty string but
                            // still marked Success.
                            val finalResult = if (summaryList.size == 1) text
                            else context.getString(R.string.multi_attachment_summary, index, text)
                            SummaryStore.save(viewModel.partRepo, partId, finalResult, LoadState.Success, SummaryType.SummaryAudio)
                            // Prefs are reset only after a successful transcription; both failure
                            // branches leave them unchanged.
                            viewModel.prefs.reset()
                            viewModel.pendingRequests.value = Unit
                        }

                    } else {

                        val finalMessage = if (summaryList.size == 1) context.getString(R.string.audio_transcription_failed)
                        else context.getString(R.string.multi_attachment_summary, index, context.getString(R.string.audio_transcription_failed))
                        SummaryStore.save(viewModel.partRepo, partId, finalMessage, LoadState.Failure, SummaryType.SummaryAudio)
                        viewModel.pendingRequests.value = Unit
                    }
                }


                else -> {

                }
            }
        }
        // The state returns to Idle only after every attachment has been handled and a 250 ms
        // pause, so new runs stay blocked until then.
        delay(250L)
        viewModel.chatState.value = ProcessState.Idle

    }

    companion object {
        /**
         * The responseId parameter receives the attachment's index and targetMessageId receives
         * the part id from run(), so results land in that attachment's own part.
         */
        private suspend fun summarizeText(
            context: Context, viewModel: ComposeViewModel,
            attachment: List<ChatSuggestion>,
            responseId: Int, targetMessageId: Long, text: String
        ) {

            // The stored preference is used as an ordinal into ResponseLength; a negative value or
            // one past the last constant makes getOrNull return null, which falls back to Medium.
            val code = ResponseLength.values().getOrNull(viewModel.prefs.responseLength.get())
                ?: ResponseLength.Medium
            // All returned choices are joined with the default ", " separator, so choices "A" and
            // "B" give "A, B"; a null response or null choices makes result null, while an empty
            // choice list gives an empty string that is saved as a success.
            val result = viewModel.openAiRepo.sendChat(
                ChatBodyBuilder.build(
                    context,
                    responseLength = code,
                    content = text
                )
            )?.choices?.joinToString { it.message.content }

            // A failure is saved with LoadState.Failure and returns early, so prefs.reset() below
            // runs only on success.
            if (result == null) {

                val finalMessage =
                    if (attachment.size == 1) context.getString(R.string.file_summary_failed)
                    else context.getString(
                        R.string.multi_attachment_summary,
                        responseId,
                        context.getString(R.string.file_summary_failed)
                    )
                SummaryStore.save(
                    viewModel.partRepo,
                    targetMessageId,
                    finalMessage,
                    LoadState.Failure,
                    SummaryType.SummaryFile
                )
                viewModel.pendingRequests.value = Unit
                return
            }

            // With three attachments, the one at index 2 is saved as the multi_attachment_summary
            // string formatted with 2 and the result; a lone attachment is saved as the bare
            // result.
            val finalResult =
                if (attachment.size == 1) result else context.getString(
                    R.string.multi_attachment_summary,
                    responseId,
                    result
                )
            SummaryStore.save(
                viewModel.partRepo,
                targetMessageId,
                finalResult,
                LoadState.Success,
                SummaryType.SummaryFile
            )
            viewModel.prefs.reset()
            viewModel.pendingRequests.value = Unit

        }

        /**
         * Same request and save flow as summarizeText, including the ResponseLength fallback and
         * the joined choices; only the failure string, render_file_failure, differs.
         */
        private suspend fun summarizeDocument(
            context: Context,
            viewModel: ComposeViewModel,
            suggestions: List<ChatSuggestion>,
            responseId: Int,
            targetMessageId: Long,
            text: String
        ) {

            val code = ResponseLength.values().getOrNull(viewModel.prefs.responseLength.get())
                ?: ResponseLength.Medium
            val result = viewModel.openAiRepo.sendChat(
                ChatBodyBuilder.build(
                    context,
                    responseLength = code,
                    content = text
                )
            )?.choices?.joinToString { it.message.content }

            if (result == null) {

                val finalMessage =
                    if (suggestions.size == 1) context.getString(R.string.render_file_failure)
                    else context.getString(
                        R.string.multi_attachment_summary, responseId, context.getString(
                            R.string.render_file_failure
                        )
                    )
                SummaryStore.save(
                    viewModel.partRepo,
                    targetMessageId,
                    finalMessage,
                    LoadState.Failure,
                    SummaryType.SummaryFile
                )
                viewModel.pendingRequests.value = Unit
                return
            }

            val finalResult =
                if (suggestions.size == 1) result else context.getString(
                    R.string.multi_attachment_summary,
                    responseId,
                    result
                )
            SummaryStore.save(
                viewModel.partRepo,
                targetMessageId,
                finalResult,
                LoadState.Success,
                SummaryType.SummaryFile
            )
            viewModel.prefs.reset()
            viewModel.pendingRequests.value = Unit

        }

        /**
         * The caller must pass a suggestion with a non-null URI, since it is unwrapped with !!
         * here; run() and describeImage() both check or read the URI before calling.
         */
        private suspend fun summarizeImage(
            viewModel: ComposeViewModel, context: Context,
            suggestion: ChatSuggestion, suggestions: List<ChatSuggestion>, responseId: Int,
            targetMessageId: Long
        ) {
            val uri = suggestion.getUri()!!

            // The request body for the image comes entirely from the helper repository; the user's
            // prompt is not passed into it.
            val body = viewModel.helperRepo.buildImageBody(context, uri)

            val result = viewModel.openAiRepo.sendChat(body)
                ?.choices?.joinToString { it.message.content }

            if (result == null) {

                val finalMessage = if (suggestions.size == 1) context.getString(
                    R.string.image_summary_failed
                )
                else context.getString(
                    R.string.multi_attachment_summary, responseId,
                    context.getString(R.string.image_summary_failed)
                )
                SummaryStore.save(
                    viewModel.partRepo,
                    targetMessageId,
                    finalMessage,
                    LoadState.Failure,
                    SummaryType.SummaryImage
                )
                viewModel.pendingRequests.value = Unit
                return
            }

            val finalResult =
                if (suggestions.size == 1) result else context.getString(
                    R.string.multi_attachment_summary,
                    responseId,
                    result
                )
            SummaryStore.save(
                viewModel.partRepo,
                targetMessageId,
                finalResult,
                LoadState.Success,
                SummaryType.SummaryImage
            )
            viewModel.prefs.reset()
            viewModel.pendingRequests.value = Unit

        }


        /**
         * replyMessage is the user's prompt from run(), sent as the text content next to the image
         * in one user message.
         */
        private suspend fun describeImage(
            suggestion: ChatSuggestion,
            context: Context,
            replyMessage: String,
            viewModel: ComposeViewModel,
            suggestions: List<ChatSuggestion>,
            responseId: Int,
            targetMessageId: Long
        ) {

            val uri = suggestion.getUri()!!

            // When encoding yields null the call is handed to summarizeImage, which saves its own
            // success or failure, so nothing below runs.
            val imageUrl = encodeImage(uri)
            // Without an encoded image, fall back to the plain image summary
            if (imageUrl == null) {
                summarizeImage(
                    viewModel,
                    context,
                    suggestion,
                    suggestions,
                    responseId,
                    targetMessageId
                )
                return
            }
            // JSONObject.quote escapes the prompt and adds the surrounding quotes, which is why
            // the template inserts it without quotes, while the image URL is placed inside quotes
            // as it stands.
            val escapedMessage = JSONObject.quote(replyMessage)
            val body = """{
            "model": "gpt-4o-mini",
            "messages": [
            {
                "role": "user",
                "content": [
                {
                    "type": "text",
                    "text": $escapedMessage
                },
                {
                    "type": "image_url",
                    "image_url": {
                    "url": "$imageUrl"
                }
                }
                ]
            }
            ],
            "max_tokens": 2000
        }"""
            // The describe call returns the reply text directly, so unlike sendChat there is no
            // choices list to join here.
            val result = viewModel.openAiRepo.describe(body.toRequestBody())
            // The encoded image data is released once describe returns, whether or not a result
            // came back, and before either outcome is saved.
            releaseImageData(imageUrl)

            if (result == null) {

                val finalMessage = if (suggestions.size == 1) context.getString(
                    R.string.image_summary_failed
                )
                else context.getString(
                    R.string.multi_attachment_summary, responseId,
                    context.getString(R.string.image_summary_failed)
                )
                SummaryStore.save(
                    viewModel.partRepo,
                    targetMessageId,
                    finalMessage,
                    LoadState.Failure,
                    SummaryType.SummaryImage
                )
                viewModel.pendingRequests.value = Unit
                return
            }

            val finalResult =
                if (suggestions.size == 1) result else context.getString(
                    R.string.multi_attachment_summary,
                    responseId,
                    result
                )
            SummaryStore.save(
                viewModel.partRepo,
                targetMessageId,
                finalResult,
                LoadState.Success,
                SummaryType.SummaryImage
            )
            viewModel.prefs.reset()
            viewModel.pendingRequests.value = Unit

        }
    }
}
