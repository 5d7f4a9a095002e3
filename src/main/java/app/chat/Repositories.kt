package app.chat

import app.chat2.ContentType
import app.chat2.FontWeight
import app.chat2.LoadState
import app.chat2.Message
import app.chat2.SummaryType
import app.chat2.SyncedEntity

import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.response.ResponseGpt3
import com.galnobex.openai.chatgpt.domain.model.openai.gpt3.send.BodyChatGpt3

import io.realm.Realm
import io.realm.RealmResults
import io.realm.Sort

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The repositories as the chat screen calls them: suspend members over the Realm actions of this
 * package (each a coroutine body run on the IO dispatcher), under the names their callers use.
 */

@Suppress("UNCHECKED_CAST")
private suspend fun <T> io(action: Any): T = withContext(Dispatchers.IO, action as suspend CoroutineScope.() -> T)

/** The stored topic with that id (a detached copy), or null. */
fun MessageRepository.findById(id: Long): Message? = MessageRepository.findById(id)

/** Sets the topic's title unless it has one (ClearEmptyTextCoroutine). */
suspend fun MessageRepository.setTextById(id: Long, text: String) {
    // io<Unit> fixes the result type; the action runs on the IO dispatcher.
    io<Unit>(ClearEmptyTextCoroutine(id, text, null))
}

/** A new topic for the prompt template of that index; its id. */
suspend fun MessageRepository.getInsertEntityACT(index: Int): Long = io(InsertEntityCoroutine(index, null))

/** A new message of the topic, from the user or not; its id (AddPartCoroutine). */
suspend fun MessageQueryKt.fetchMessages(topicId: Long, isMe: Boolean): Long = io(AddPartCoroutine(topicId, isMe, null))

/**
 * Same call as fetchMessages; returns the new message's id.
 */
suspend fun MessageQueryKt.fetchMessageId(topicId: Long, isMe: Boolean): Long = fetchMessages(topicId, isMe)

/** The topic's messages in the order they were made, kept up to date. */
fun MessageQueryKt.getMessagesAsync(topicId: Long): RealmResults<SyncedEntity> =
    Realm.getDefaultInstance().where(SyncedEntity::class.java)
        .equalTo("idTopic", topicId)
        .sort("id", Sort.ASCENDING)
        .findAllAsync()

/** The reply's placeholder: an empty text part still loading; its id. */
suspend fun MessageQueryKt.addSummaryText(messageId: Long, type: SummaryType): Long =
    io(AddSummaryTextAction(messageId, type, null))

/** The stored messages with these ids. */
fun findMessagesByIds(vararg ids: Long): RealmResults<SyncedEntity> =
    MessageQueryKt.findMessagesByIds(*ids) as RealmResults<SyncedEntity>

/** The chat reply to the request, or null when every attempt failed. */
suspend fun ChatGpt3Repository.send(body: BodyChatGpt3): ResponseGpt3? = ResetFlagCoroutine(this, body)

/**
 * Same call as send.
 */
suspend fun ChatGpt3Repository.sendGpt3(body: BodyChatGpt3): ResponseGpt3? = ResetFlagCoroutine(this, body)


/** Part writes (the part repository's actions). */
internal object PartWrites {
    /** A text part in the given state; its id. */
    suspend fun addText(messageId: Long, text: String, state: LoadState): Long =
        io(AddTextPartAction(messageId, state, FontWeight.Regular, text, null))

    /** A code part; its id. */
    suspend fun addCode(messageId: Long, text: String): Long =
        io(AddCodePartAction(messageId, FontWeight.Regular, text, null))

    /** Sets a part's text, state and summary kind. */
    suspend fun update(partId: Long, text: String, state: LoadState, type: SummaryType) {
        // Part writes here always use the Regular weight.
        io<Unit>(ApplyPartUpdateAction(partId, state, FontWeight.Regular, type, text, null))
    }

    /** Sets a part's text and content type. */
    suspend fun edit(partId: Long, text: String, type: ContentType) {
        io<Unit>(ApplyPartEditAction(partId, type, FontWeight.Regular, text, null))
    }
}

/** Sets the topic's title (the rename of the chat options). */
suspend fun MessageRepository.renameById(id: Long, text: String) = withContext(Dispatchers.IO) {
    // use closes this Realm on every path, including the early return when no topic has the id.
    Realm.getDefaultInstance().use { realm ->
        val topic = realm.where(Message::class.java).equalTo("id", id).findFirst() ?: return@use
        // Realm takes writes only inside a transaction; the topic was found in this same instance.
        realm.executeTransaction(SetFieldTransaction(topic, text, 0))
    }
}

/** Sets the topic's title unless it has one (the attachment send reaches it through the message repository). */
suspend fun MessageQueryKt.setTextById(id: Long, text: String) {
    // Same action as MessageRepository.setTextById: a title already set stays.
    io<Unit>(ClearEmptyTextCoroutine(id, text, null))
}

/** The reply's placeholder part of an attachment, of its summary kind; its id. */
suspend fun ConfigHolder.addPart(messageId: Long, type: SummaryType): Long = io(AddSummaryTextAction(messageId, type, null))

/** The transcription of a recording, or null when every attempt failed. */
suspend fun ChatGpt3Repository.transcribe(body: okhttp3.MultipartBody): Transcription? {
    // Cleared on each call, so a cancellation flagged by an earlier call does not carry over into
    // this one.
    isCancelled = false
    // The attempt count starts at 0.
    return withContext(Dispatchers.IO) { TranscriptionRetryCoroutine(0, this@transcribe, body) }
}

/** The description of an image request (a vision chat request), or null when every attempt failed. */
suspend fun ChatGpt3Repository.describe(body: okhttp3.RequestBody): String? =
    Gpt4StartCoroutine(this, body)?.choices?.joinToString { it.message.content }

// The attachment parts of a message and the inputs of their summaries: AttachmentRepositories.kt.
