/*
 * Sends a compose message to a model request and writes the reply into the message repository, in
 * one of two modes. In the direct mode, every request built from the text is sent, and each reply
 * is split into blocks that are stored under the response message. In the template mode, answers
 * are gathered across calls in the shared position list, one prompt at a time. Once every prompt
 * is answered, the answers fill the final prompt, which is sent once. chatState blocks a second
 * run while one is active and is set back to Idle on each exit after it is set to Running.
 */
package app.chat.compose

import app.chat.findById
import app.chat.setTextById
import app.chat.fetchMessageId
import app.chat.addSummaryText
import app.chat.send
import app.chat2.Message
import app.chat2.LoadState
import app.chat2.PromptTemplate
import app.chat2.ResponseLength
import app.chat2.ContentType
import app.chat2.ProcessState
import app.chat2.SummaryType
import app.callback.CodeBlockSplitter
import app.util.StringUtils
import app.util.ChatMessageUpdater
import app.util.GptRequestFactory
import app.util.ResourceFileUtil
import app.util.TextEncoder
import app.util.ResponseTextExtractor
import android.content.Context
import com.galnobex.openai.chatgpt.R
import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.response.ResponseGpt3
import com.galnobex.openai.chatgpt.feature.main.main.compose.ComposeViewModel
import java.util.regex.Pattern

suspend fun ComposeViewModel.composeMessageSendJob(composeMessageId: Long, context: Context, text: String) {
    val composeMessage: Message = composeRepo.findById(composeMessageId) ?: return
    // A kind of -1 means no template. An out-of-range kind also gives null through getOrNull, so
    // that message takes the direct path.
    val promptTemplate: PromptTemplate? = if (composeMessage.kind == -1) {
        null
    } else {
        PromptTemplate.values().getOrNull(composeMessage.kind)
    }

    // Returns before chatState is set, so a call made while a run is active leaves the message and
    // its text unchanged.
    if (chatState.value == ProcessState.Running) {
        return
    }

    chatState.value = ProcessState.Running
    // With a template, item 0 of its string array becomes the stored text instead of what the user
    // typed.
    val responseMessage: String = promptTemplate?.let {
        ResourceFileUtil.getStringArrayItem(
            context,
            it.promptsResId,
            0
        )
    } ?: text

    composeRepo.setTextById(composeMessageId, responseMessage)
    // The question message id is fetched before the response message id, and the typed text is
    // written into the question message as Idle.
    val questionMessage: Long = messageFetcher.fetchMessageId(composeMessageId, true)
    ChatMessageUpdater.createImageFile(this@composeMessageSendJob.messageRepo, questionMessage, text, LoadState.Idle)
    val responseMessage2: Long = messageFetcher.fetchMessageId(composeMessageId, false)

    // The direct path runs when sending is false or there is no template.
    if (!sending || promptTemplate == null) {
        val requests = chatInteractor.decodeImage(composeMessageId, text, context)
        var answered = false
        for (request in requests) {
            // Each request gets its own summary entry, so one empty reply marks only that entry as
            // Failure and the loop goes on to the next request.
            val res: Long = this@composeMessageSendJob.messageRepo.addSummaryText(responseMessage2, SummaryType.Default)
            refreshEvent.send(Unit)
            val result: ResponseGpt3? = this@composeMessageSendJob.openAiRepo.send(request)

            val r2 = result?.let { ResponseTextExtractor.extract(it) }
            if (r2 == null) {
                val text = context.getString(R.string.error_compose_result_empty)
                ChatMessageUpdater.updateWithSummary(this@composeMessageSendJob.messageRepo, res, text, LoadState.Failure, SummaryType.Default)
                refreshEvent.send(Unit)
                continue
            }

            processAnswer(context, r2)

            // The first block fills the new message, later blocks go to the answer message
            CodeBlockSplitter(0).split(r2).map { toContentBlock(context, it) }.forEachIndexed { index, block ->
                val isCodeBlock = StringUtils.startsWith(block.first, context.getString(R.string.code_block_mark))
                val trimmed = block.second

                // For example, if the split gives three blocks (text, code, text), the first fills
                // res as Text, the code is added to responseMessage2, and the last is created
                // there as Success.
                when (index) {
                    0 -> ChatMessageUpdater.setContent(
                        this@composeMessageSendJob.messageRepo,
                        res,
                        trimmed,
                        if (isCodeBlock) ContentType.Code else ContentType.Text
                    )
                    else -> {
                        if (isCodeBlock) {
                            ChatMessageUpdater.addCodeBlock(this@composeMessageSendJob.messageRepo, responseMessage2, trimmed)
                        } else {
                            ChatMessageUpdater.createImageFile(this@composeMessageSendJob.messageRepo, responseMessage2, trimmed, LoadState.Success)
                        }
                    }
                }
            }

            // The reply goes to streamEvents only when TTS is enabled, after the refresh event.
            val speak = config.enableTTS()
            refreshEvent.send(Unit)
            if (speak) streamEvents.send(r2)
            answered = true
        }
        // Set to Idle after all requests, even when every reply failed; suggestions are fetched
        // only if at least one reply arrived.
        chatState.value = ProcessState.Idle
        // Once answered, follow-up questions are offered as chips under the chat.
        if (answered) {
            ComposeFetchSuggestions(this, context, text)
        }
        return
    }

    // Multi-step template: ask the next prompt until every prompt has an answer
    val pos = this@composeMessageSendJob.position.value as ArrayList<String>
    pos.add(text)
    // With three prompts, the first answer makes the size 1, so prompt 1 is posted and the call
    // returns to wait for the next answer. The third answer makes the size 3 and goes on to the
    // final request.
    if (pos.size < promptTemplate.getPrompts(context).size) {
        val item = promptTemplate.getPrompts(context)[pos.size]!!
        ChatMessageUpdater.createImageFile(this@composeMessageSendJob.messageRepo, responseMessage2, item, LoadState.Idle)

        chatState.value = ProcessState.Idle
        return
    }

    val res: Long = this@composeMessageSendJob.messageRepo.addSummaryText(responseMessage2, SummaryType.Default)

    // The final prompt is item 2 of the template's string array.
    val promptTemplateText = ResourceFileUtil.getStringArrayItem(
        context,
        promptTemplate.promptsResId,
        2
    )

    // Replaces the "$N" placeholders of the final prompt with the collected answers
    val pattern = Pattern.compile("\\$(\\d+)")
    val matcher = pattern.matcher(promptTemplateText)

    val sb = StringBuilder()
    var lastEnd = 0
    // Copies the literal text between matches and puts in the value for each number. For example,
    // "A $1 B" becomes "A " + answerForPlaceholder("1") + " B".
    while (matcher.find()) {
        sb.append(promptTemplateText, lastEnd, matcher.start())
        sb.append(answerForPlaceholder(matcher.group(1)))
        lastEnd = matcher.end()
    }
    // Adds the text after the last match. With no placeholders, lastEnd stays 0 and the whole text
    // is copied.
    if (lastEnd < promptTemplateText.length) {
        sb.append(promptTemplateText, lastEnd, promptTemplateText.length)
    }
    val promptTemplateText2 = sb.toString()

    refreshEvent.send(Unit)
    // The prompt goes through GptRequestFactory.encode first and then TextEncoder.encode, with a
    // Medium response length.
    val request = GptRequestFactory.create(context, TextEncoder.encode(GptRequestFactory.encode(promptTemplateText2)), ResponseLength.Medium)
    val result: ResponseGpt3? = this@composeMessageSendJob.openAiRepo
        .send(request)

    val r2 = result?.let { ResponseTextExtractor.extract(it) }
    // On an empty reply, sending and the collected answers stay as they are.
    if (r2 == null) {
        val text = context.getString(R.string.error_compose_result_empty)
        ChatMessageUpdater.updateWithSummary(this@composeMessageSendJob.messageRepo, res, text, LoadState.Failure, SummaryType.Default)
        refreshEvent.send(Unit)
        chatState.value = ProcessState.Idle
        return
    }

    // Reset only after a reply arrives, so the next call starts with an empty answer list and,
    // with sending false, takes the direct path.
    this@composeMessageSendJob.sending = false
    this@composeMessageSendJob.position.value.clear()

    // The first block fills the new message, later blocks go to the answer message
    CodeBlockSplitter(0).split(r2).map { toContentBlock(context, it) }.forEachIndexed { index, block ->
        val isCodeBlock = StringUtils.startsWith(block.first, context.getString(R.string.code_block_mark))
        val trimmed = block.second

        when (index) {
            0 -> ChatMessageUpdater.setContent(
                this@composeMessageSendJob.messageRepo,
                res,
                trimmed,
                if (isCodeBlock) ContentType.Code else ContentType.Text
            )
            else -> {
                if (isCodeBlock) {
                    ChatMessageUpdater.addCodeBlock(this@composeMessageSendJob.messageRepo, responseMessage2, trimmed)
                } else {
                    ChatMessageUpdater.createImageFile(this@composeMessageSendJob.messageRepo, responseMessage2, trimmed, LoadState.Success)
                }
            }
        }
    }

    val speak = config.enableTTS()
    refreshEvent.send(Unit)
    if (speak) streamEvents.send(r2)

    // Set to Idle only after the blocks are stored and the reply is sent for speech.
    chatState.value = ProcessState.Idle
}
