package app.util

import android.content.Context

import app.chat.ConfigHolder
import app.chat.MessageQueryKt
import app.chat.PartWrites
import app.chat2.ContentType
import app.chat2.LoadState
import app.chat2.ResponseLength
import app.chat2.SummaryType

import com.galnobex.openai.chatgpt.R
import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.response.ResponseGpt3
import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.send.BodyChatGpt3

/*
 * The part writes and request helpers of the chat screen, under the names its files call them by.
 */

/** Part writes of a send (ComposeMessageSendJob). */
object ChatMessageUpdater {
    /** A text part of the message in the given state; its id. */
    suspend fun createImageFile(repository: MessageQueryKt, messageId: Long, text: String, state: LoadState): Long =
        PartWrites.addText(messageId, text, state)

    /** Writes a part's outcome: its text, state and summary kind. */
    suspend fun updateWithSummary(repository: MessageQueryKt, partId: Long, text: String, state: LoadState, type: SummaryType) =
        PartWrites.update(partId, text, state, type)

    /** Writes the reply into its part. */
    suspend fun setContent(repository: MessageQueryKt, partId: Long, text: String, type: ContentType) =
        PartWrites.edit(partId, text, type)

    /** A code part of the message; its id. */
    suspend fun addCodeBlock(repository: MessageQueryKt, messageId: Long, text: String): Long =
        PartWrites.addCode(messageId, text)
}

/** Part writes of a topic's start (ComposeStartLoader, ComposeSelectModel). */
object MessagePartUtil {
    /**
     * Adds a new text part to the message and returns the new part's id.
     */
    suspend fun insertPart(repository: ConfigHolder, messageId: Long, text: String, state: LoadState): Long =
        PartWrites.addText(messageId, text, state)
}

/** Part writes of an attachment send (AttachmentSummarizer). */
object SummaryStore {
    /**
     * update adds a new text part and returns its id. save is the one that rewrites an existing
     * part by its id.
     */
    suspend fun update(repository: ConfigHolder, messageId: Long, text: String, state: LoadState): Long =
        PartWrites.addText(messageId, text, state)

    suspend fun save(repository: ConfigHolder, partId: Long, text: String, state: LoadState, type: SummaryType) =
        PartWrites.update(partId, text, state, type)
}

/** The text of a chat reply: its choices' contents, or null when it has none. */
object ResponseTextExtractor {
    /**
     * All choices are joined with newlines, e.g. "Hi" and "There" give "Hi\nThere". A null choices
     * list, an empty one, or an all-empty join gives null.
     */
    fun extract(response: ResponseGpt3): String? =
        response.choices?.joinToString("\n") { it.message.content }?.takeIf { it.isNotEmpty() }
}

/** The first choice's content of a reply. */
object ResponseUtil {
    /**
     * Null when choices is null or empty, or the first choice has no message or content. Later
     * choices are ignored, unlike in ResponseTextExtractor.
     */
    fun getContent(response: ResponseGpt3): String? = response.choices?.firstOrNull()?.message?.content
}

/** A template's final prompt as a chat request. */
object GptRequestFactory {
    /**
     * The text becomes one user message, placed after the system and assistant messages that
     * PromptBuilder adds first.
     */
    fun create(context: Context, text: String, length: ResponseLength): BodyChatGpt3 =
        PromptBuilder.build(context, listOf(PromptBuilder.userMessage(text)), length)

    /** Hands the prompt text on as it is. */
    fun encode(text: String): String = text
}

/** Hands the prompt text on as it is. */
object TextEncoder {
    /**
     * Returns its input unchanged, as GptRequestFactory.encode does. No escaping happens here.
     */
    fun encode(text: String): String = text
}

/** A request that summarizes a file's text. */
object ChatBodyBuilder {
    /**
     * Builds the same request as GptRequestFactory.create, with the arguments in another order:
     * responseLength comes before content.
     */
    fun build(context: Context, responseLength: ResponseLength, content: String): BodyChatGpt3 =
        PromptBuilder.build(context, listOf(PromptBuilder.userMessage(content)), responseLength)
}

/** A request for follow-up questions to a prompt, answered as JSON ({"suggests": [{"suggest": ...}]}). */
object ChatBodyUtil {
    /**
     * The length is always Short. The prompt is placed into the suggest_request string, which asks
     * for the JSON shape above.
     */
    fun createBody(context: Context, prompt: String): BodyChatGpt3 =
        PromptBuilder.build(
            context,
            listOf(PromptBuilder.userMessage(context.getString(R.string.suggest_request, prompt))),
            ResponseLength.Short,
        )
}
