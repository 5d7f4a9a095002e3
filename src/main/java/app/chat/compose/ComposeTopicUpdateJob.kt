package app.chat.compose

import android.content.Context

import app.chat2.Conversation
import app.chat2.LoadState
import app.chat2.SyncedEntity

import com.galnobex.openai.chatgpt.feature.main.main.compose.ComposeViewModel

import io.realm.Realm

import transactions.TransactionAdapter

/**
 * Before a topic's messages are shown: a reply of the topic still loading has no request left to
 * finish it (the app was stopped meanwhile), so it shows as failed and can be sent again.
 */
class ComposeTopicUpdateJob(
    private val viewModel: ComposeViewModel,
    private val topicId: Long,
    @Suppress("UNUSED_PARAMETER") context: Context,
) {
    fun run() {
        // While a request still runs, its loading parts may yet be finished by it, so none is
        // marked then.
        if (viewModel.chatState.value == app.chat2.ProcessState.Running) return
        // use closes this Realm instance even when a query or transaction throws.
        Realm.getDefaultInstance().use { realm ->
            val ids = realm.where(SyncedEntity::class.java).equalTo("idTopic", topicId).findAll().map { it.id }
            for (id in ids) {
                val loading = realm.where(Conversation::class.java)
                    .equalTo("idMessage", id)
                    .equalTo("idStatus", LoadState.Loading.ordinal)
                    .findAll()
                if (loading.isNotEmpty()) {
                    // One write transaction for each message with loading parts; a message with
                    // none opens no transaction.
                    realm.executeTransaction(TransactionAdapter(loading, 7, viewModel.partRepo))
                }
            }
        }
    }
}
