package app.chat.compose

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import app.chat2.ChatSuggestion
import app.ui.binding.ImagePairConstraintBinding

import com.basic.common.widget.LsConstraintView
import com.galnobex.openai.chatgpt.R

/** Inflates an image picked for the next message (item_attachment_image): the image and its remove button. */
object ImagePairInflater : (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ViewBinding {
        // Inflated unattached so the binding gets the item's own root; it is attached by hand
        // below when asked.
        val root = inflater.inflate(R.layout.item_attachment_image, parent, false) as LsConstraintView
        // With attach true but no parent, the view stays unattached.
        if (attach) parent?.addView(root)
        // The layout must hold iv_image and btn_click, or the binding gets nulls.
        return ImagePairConstraintBinding(root, root.findViewById(R.id.iv_image), root.findViewById(R.id.btn_click))
    }
}

/** The remove button of an attachment (kind 0 an image, 1 a file): the attachment on the remove stream. */
class SuggestionClickHandler(
    private val adapter: FileAttachmentAdapter,
    private val item: ChatSuggestion,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // The item goes on the stream whatever the kind; removing it is left to the stream's
        // subscriber.
        adapter.itemList.onNext(item)
    }
}
