/*
 * Shows one compose-area card whose two option cards and prompt-template list change with the
 * current attachments. Callers set attachments, and each bind reads them to pick which option card
 * fades in and which PromptTemplate2 entries the nested AttachmentListAdapter lists. Taps and
 * template picks are sent out through PublishSubjects, which the getter properties and JvmFields
 * expose under more names. The toggle icon's rotation holds the collapsed state, and each bind and
 * each tap derives the nested list's height from it.
 */
package app.chat.compose

import androidx.viewbinding.ViewBinding
import app.chat2.ChatSuggestion
import app.util.getDimens
import android.content.Context
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import app.chat2.Attachment
import app.chat2.AttachmentType
import app.chat2.PromptTemplate2
import app.theme.ColorManager
import app.ui.BindingListAdapter
import app.ui.ItemViewHolder
import app.ui.binding.ImageRecyclerBinding
import io.reactivex.subjects.PublishSubject

/**
 * Adapter holding the single attachment card of the compose area. It offers the
 * prompt templates that match the attached files and toggles the card height.
 */
class AttachmentAdapter(
    @Suppress("UNUSED_PARAMETER") colorManager: ColorManager,
) : BindingListAdapter(ImageRecyclerBinding::inflate) {

    /**
     * Each tap on the first card emits Unit here.
     */
    val uploadClicks = PublishSubject.create<Unit>()
    /**
     * Receives every selectionEvents item from the nested list, because the subject itself is
     * subscribed as an observer in inflateViewHolder.
     */
    val selectionChanges = PublishSubject.create<PromptTemplate2>()
    val previewClicks = PublishSubject.create<Unit>()
    val sendClicks = PublishSubject.create<Boolean>()
    /**
     * Read only during binding, so a new list shows only after the item is rebound.
     */
    var attachments = listOf<ChatSuggestion>()

    init {
        // One Unit item means the list always holds exactly one card, and bindItem ignores the
        // item's value.
        setItems(listOf(Unit))
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): ItemViewHolder {
        return createHolder(parent)
    }

    override fun bindItem(
        item: Any,
        binding: ViewBinding,
        position: Int,
    ) {
        val context = (binding as ImageRecyclerBinding).root.context

        // run makes the Context the receiver, so isImage(this) below gets it.
        val binding = binding.root.context.run {
            // At most one option card shows: with any image the first card shows, with only
            // non-images the second, and with no attachments neither.
            val showSuggestions = attachments.isNotEmpty() && attachments.none { it.isImage(this) }
            binding.secondView.fadeInOut(if (showSuggestions) 1.0f else 0.0f)
            binding.secondView.isClickable = showSuggestions

            val showAttachments = attachments.any { it.isImage(this) }
            binding.firstView.fadeInOut(if (showAttachments) 1.0f else 0.0f)
            binding.firstView.isClickable = showAttachments

            // Restores the height from the icon's current rotation, so a rebind keeps the user's
            // expanded or collapsed state.
            binding.applyCardHeight(binding.imageView.rotation == 0f)

            binding.secondaryTextView.text = binding.secondaryTextView.context.getString(
                2131952272
            )
            binding.primaryTextView.text = binding.primaryTextView.context.getString(
                2131952268
            )
            binding
        }

        // The safe cast skips the update when the nested adapter is not an AttachmentListAdapter.
        val secondaryAdapter = binding.recyclerView.adapter as? AttachmentListAdapter
        secondaryAdapter?.setItems(
            when {
                // The branches are checked in order, so an image plus a PDF gives only Image
                // templates, and no match lists every template.
                attachments.any { it.isImage(context) } ->
                    PromptTemplate2.values().filter {
                        it.type == AttachmentType.Image
                    }

                attachments.any { it.isDocument(context) } ->
                    PromptTemplate2.values().filter {
                        it.type == AttachmentType.File
                    }

                attachments.any { it.isAudio(context) } ->
                    PromptTemplate2.values().filter {
                        it.type == AttachmentType.Audio
                    }

                else -> PromptTemplate2.values().toList()
            },
        )

        // Listeners are set again on every bind and replace earlier ones.
        binding.secondCardView.click {
            it.scaleFadeOutAndHide()
            previewClicks.onNext(Unit)
        }

        binding.firstCardView.click {
            it.scaleFadeOutAndHide()
            uploadClicks.onNext(Unit)
        }

        binding.imageView.click {
            it.rotationInAndOut()
            it.toggle()

            // The rotation is read after both calls, and the same value drives sendClicks and the
            // height, so both stay in step.
            val collapsed = it.rotation == 0f
            sendClicks.onNext(collapsed)
            binding.applyCardHeight(collapsed)
        }
    }

    override fun inflateViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(parent, ImageRecyclerBinding::inflate).apply {
            (binding as ImageRecyclerBinding).recyclerView.run {
                // Each card gets its own vertical list, and its adapter is built once per holder.
                layoutManager = object : LinearLayoutManager(context) {}
                adapter = AttachmentListAdapter().apply {
                    selectionEvents.subscribe(selectionChanges)
                }
            }
        }
    }

    /**
     * Returns false when no MIME type resolves, and startsWith lets a parameter suffix such as ";
     * charset=utf-8" still match.
     */
    private fun Attachment.isDocument(context: Context): Boolean {
        val type = context.mimeType(uri) ?: return false

        return type.startsWith("application/pdf") ||
                type.startsWith("text/plain") ||
                type.startsWith("application/msword") ||
                type.startsWith(
                    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
                )
    }

    // Fixed height of three rows plus the header while collapsed, wrap content otherwise.
    private fun ImageRecyclerBinding.applyCardHeight(collapsed: Boolean) {
        root.context.run {
            recyclerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // The value is truncated by toInt, for example rows of 40.5 and a header of 20
                // give 141.
                height = if (collapsed)
                    (getDimens(2131165561) * 3 + getDimens(2131165793)).toInt()
                else
                    ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }

    fun createHolder(parent: ViewGroup): ItemViewHolder = inflateViewHolder(parent)

    // The card's streams under the names the chat screen subscribes to.
    val itemClicks get() = uploadClicks

    /**
     * Returns the same subject object as previewClicks.
     */
    val itemLongClicks get() = previewClicks

    /**
     * Emits the collapsed flag on each icon tap.
     */
    val hoverEvents get() = sendClicks

    val pinClicks get() = selectionChanges

    // The first and second card's streams under the names ClickEventEmitter reads them by.
    @JvmField val primaryClicks: PublishSubject<Unit> = uploadClicks

    /**
     * Holds the same instance as previewClicks, so both names emit the same events.
     */
    @JvmField val secondaryClicks: PublishSubject<Unit> = previewClicks
}
