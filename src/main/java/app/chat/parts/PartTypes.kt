package app.chat.parts

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import app.chat2.Attachment
import app.player.PlaybackController
import app.ui.BindingListAdapter

import com.basic.common.widget.LsTextView
import com.galnobex.openai.chatgpt.R

/** A kind of message part the parts adapter shows: 0 audio, 1 code, 2 file, 3 image, other text. */
class PartType(val type: Int)

/** The parts adapter's items. */
val BindingListAdapter.dataList: List<*>
    get() = items

/** A row of a file or recording of a message part: its name. */
class AttachmentRowBinding(private val view: LsTextView) : ViewBinding {
    /**
     * The row is the text view itself, with no wrapper.
     */
    override fun getRoot() = view

    fun bind(attachment: Attachment) {
        // Name falls back from display name to file name to the Uri; when all are null the row
        // shows empty text.
        view.text = attachment.`realmGet$displayName`() ?: attachment.`realmGet$fileName`() ?: attachment.`realmGet$uri`()
    }

    companion object {
        /**
         * attach is ignored: the row is always inflated unattached, and the list adds it.
         */
        val INFLATER: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = { inflater, parent, _ ->
            AttachmentRowBinding(inflater.inflate(R.layout.item_part_attachment, parent, false) as LsTextView)
        }
    }
}

/** The files of a message part; a tap on one hands it to onClick. */
class FileAttachmentAdapter(private val onClick: (Attachment) -> Unit) : BindingListAdapter(AttachmentRowBinding.INFLATER) {
    /**
     * Each bind sets a new click listener over the old one, so a reused row hands over its current
     * attachment.
     */
    override fun bindItem(item: Any, binding: ViewBinding, position: Int) {
        val attachment = item as Attachment
        (binding as AttachmentRowBinding).bind(attachment)
        binding.root.setOnClickListener { onClick(attachment) }
    }
}

/** The recordings of a message part, played by the player (VoicePart). */
typealias AudioAttachmentAdapter = VoicePart

/** The image of the one-image line of an images part. */
val app.ui.binding.SwitchBinding.imageView: com.basic.common.widget.LsImageView
    get() = contentView as com.basic.common.widget.LsImageView
