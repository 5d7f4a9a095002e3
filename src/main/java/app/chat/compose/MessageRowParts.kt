package app.chat.compose

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import app.chat2.SyncedEntity
import app.ui.binding.ChatCardBinding
import app.ui.binding.ChatListBinding

/*
 * The message rows' inflaters and click callbacks (ChatMessageAdapter).
 */

/** Inflates a message row in the card form. */
object ChatCardInflater : (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
    /**
     * attach is passed on, so the binding adds the row to the parent itself when asked.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ViewBinding =
        ChatCardBinding.inflate(inflater, parent, attach)
}

/** Inflates a message row in the list form. */
object ChatListInflater : (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ViewBinding =
        ChatListBinding.inflate(inflater, parent, attach)
}

/** A row's speak button: (the row's position, the message's id) on the adapter's speak stream. */
class ItemClickHandler(
    private val adapter: ChatMessageAdapter,
    private val position: Int,
    private val item: SyncedEntity,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (View) -> Unit {
    /**
     * The position is the one at bind time; a row moved without being bound again reports its old
     * position.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(view: View) {
        // kind plays no part; every speak tap sends the same kind of pair.
        adapter.speakClicks.onNext(Pair(position, item.id) as Any)
    }
}

/** A row's copy button (kinds 1 and 3) or share button (kinds 0 and 2): the message's id on its stream. */
class ItemLongClickHandler(
    private val adapter: ChatMessageAdapter,
    private val item: SyncedEntity,
    private val kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Kinds 1 and 3 go to copy; every other kind, not only 0 and 2, goes to share.
        if (kind == 1 || kind == 3) {
            adapter.copyClicks.onNext(item.id)
        } else {
            adapter.shareClicks.onNext(item.id)
        }
    }
}
