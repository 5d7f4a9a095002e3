/*
 * Lays out a chat message's parts as list rows, one row layout per content type: images, files,
 * audio, code or plain text. getItemViewType turns each Conversation's content type into a view
 * type, and onCreateViewHolder inflates the matching binding and attaches any nested list adapter
 * once per holder. bindItem later fills that binding through the first of the five PartType values
 * whose type matches the item, so their order decides which one wins. The holderBinding and
 * message fields must be assigned before any row is bound.
 */
package app.chat.parts

import app.ui.BindingListAdapter
import app.ui.ItemViewHolder
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.galnobex.openai.chatgpt.R
import com.galnobex.openai.chatgpt.feature.main.main.compose.part.`PartsAdapter$onCreateViewHolder$1$1`
import com.galnobex.openai.chatgpt.feature.main.main.compose.part.`PartsAdapter$onCreateViewHolder$2$1`
import app.ui.binding.ImagesPartBinding as ImageGroupBinding
import app.ui.binding.LottieLinearBinding
import app.ui.binding.RecyclerLayoutBinding
import app.ui.binding.RecyclerPanelBinding
import databinding.TextBlockBinding
import extensions.bindRootAndText
import extensions.dimensionPx
import extensions.loadUri
import app.chat2.ContentType
import app.chat2.Conversation
import app.chat2.LoadState
import app.chat2.SyncedEntity
import app.player.PlaybackController

/**
 * The playback controller goes to every audio row's nested adapter, and the five parts are kept in
 * the order given.
 */
class PartsAdapter(
    val lsMediaPlayer: PlaybackController,
    firstPart: PartType,
    secondPart: PartType,
    thirdPart: PartType,
    fourthPart: PartType,
    fifthPart: PartType
) : BindingListAdapter(true)  {

    /**
     * Must be assigned before the first bind, because bindItem reads it for every matched row and
     * an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var holderBinding: ViewBinding
    lateinit var message: SyncedEntity
    /**
     * bindItem takes the first part whose type fits, so a later part with the same type as an
     * earlier one is never used.
     */
    val parts = listOf(firstPart, secondPart, thirdPart, fourthPart, fifthPart)

    override fun getItemViewType(position: Int): Int {
        // The view type is the number onCreateViewHolder gives the content type's layout.
        return when ((dataList[position] as Conversation).contentType) {
            ContentType.Image -> 1
            ContentType.File -> 2
            ContentType.Audio -> 3
            ContentType.Code -> 4
            else -> 0
        }
    }

    /**
     * These numbers must agree with getItemViewType, and any other number falls back to the plain
     * text layout with its loading animation. Nested adapters are created here, once per holder,
     * so a rebind only swaps their items.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = when (viewType) {
            1 -> ItemViewHolder(parent, ImageGroupBinding::inflate)
            2 -> ItemViewHolder(parent, RecyclerPanelBinding::inflate)
            3 -> ItemViewHolder(parent, RecyclerLayoutBinding::inflate)
            4 -> ItemViewHolder(parent, TextBlockBinding::inflate)
            else -> ItemViewHolder(parent, LottieLinearBinding::inflate)
        }
        val binding = holder.binding
        when (binding) {
            is TextBlockBinding -> {
                with(binding) {
                    root.bindRootAndText(textView)
                }
            }
            is ImageGroupBinding -> {
                with(binding) {

                }
            }
            is RecyclerPanelBinding -> {
                with(binding) {
                    recyclerView.run {
                        // A fixed size means item changes do not relayout the nested list itself,
                        // and a null animator drops change animations when bindItem replaces the
                        // items.
                        setHasFixedSize(true)
                        layoutManager = `PartsAdapter$onCreateViewHolder$1$1`(context, RecyclerView.VERTICAL)
                        itemAnimator = null
                        adapter = FileAttachmentAdapter {}
                    }
                }
            }
            is RecyclerLayoutBinding -> {
                with(binding) {
                    recyclerView.run {
                        setHasFixedSize(true)
                        layoutManager = `PartsAdapter$onCreateViewHolder$2$1`(context, RecyclerView.VERTICAL)
                        itemAnimator = null
                        // Every audio row's adapter shares the one playback controller given to
                        // this adapter.
                        adapter = AudioAttachmentAdapter(lsMediaPlayer)
                    }
                }
            }
            is LottieLinearBinding -> {
                with(binding) {
                    root.bindRootAndText(textView)
                }
            }
        }
        return holder
    }

    /**
     * If no part matches the item's content type, nothing is written and the row keeps what it
     * showed before.
     */
    override fun bindItem(item: Any, binding: ViewBinding, position: Int) {
        val text = item as Conversation
        // The first part that handles this content type binds the item.
        val part = parts.firstOrNull {
            // Part type codes are not the view type numbers: part type 0 is audio, 1 code, 2 file,
            // 3 image, and any other value is text.
            when (it.type) {
                0 -> text.contentType == ContentType.Audio
                1 -> text.contentType == ContentType.Code
                2 -> text.contentType == ContentType.File
                3 -> text.contentType == ContentType.Image
                else -> text.contentType == ContentType.Text
            }
        }
        part?.run {
            val mediaType = type
            // Read so that binding fails early while these are not set yet.
            val itemBinding = holderBinding
            val itemMessage = message
            when (mediaType) {
                0 -> {
                    // Each branch also checks the binding class, so a part only writes into the
                    // layout that was inflated for its content type.
                    if (binding is RecyclerLayoutBinding) {
                        with(binding) {

                            // Audio items are set once the part is stored (Success, as the audio
                            // part is added); in any other state the rows keep what they showed.
                            when(text.loadState) {
                                LoadState.Success -> {
                                    (recyclerView.adapter as? AudioAttachmentAdapter)
                                        ?.setItems(text.messages)
                                }
                                else -> {

                                }
                            }
                        }
                    }
                }
                1 -> {
                    if (binding is TextBlockBinding) {
                        with(binding) {
                            // The first row gets rounded_radius_small as its top margin and every
                            // later row gets item_margin, with the pixel value truncated to Int.
                            val left = if (position == 0) message_text_content.context.dimensionPx(R.dimen.rounded_radius_small) else message_text_content.context.dimensionPx(R.dimen.item_margin)
                            message_text_content.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = left.toInt() }
                            // The text before the first newline is the header and the rest is the
                            // body, so "kotlin\nval x = 1" shows title "kotlin" and body "val x =
                            // 1". With no newline, the title is the file_message_text string and
                            // the body is the whole content.
                            val headerText =
                                if (text.content.contains("\n")) text.content.substringBefore("\n") else titleView.context.getString(R.string.file_message_text)
                            titleView.text = headerText
                            textView.text = if (text.content.contains("\n")) {
                                text.content.substringAfter("\n")
                            } else text.content
                        }
                    }
                }
                2 -> {
                    if (binding is RecyclerPanelBinding) {
                        with(binding) {
                            (recyclerView.adapter as? FileAttachmentAdapter)
                                ?.setItems(text.messages)
                        }
                    }
                }
                3 -> {
                    if (binding is ImageGroupBinding) {
                        with(binding) {
                            // One group is shown for one to three images, and the four-image grid
                            // is shown for four or more. With five images only the first four
                            // load. With an empty list every group is hidden.
                            single.containerView.isVisible = text.messages.size == 1
                            project.root.isVisible = text.messages.size == 2
                            triple.root.isVisible = text.messages.size == 3
                            quad.root.isVisible = text.messages.size >=4


                            if (text.messages.size == 1) {
                                single.imageView.loadUri(text.messages.getOrNull(0)?.toUri())
                            } else if (text.messages.size == 2) {
                                project.imageView1.loadUri(text.messages.getOrNull(0)?.toUri())
                                project.imageView2.loadUri(text.messages.getOrNull(1)?.toUri())
                            } else if (text.messages.size == 3) {
                                triple.imageView1.loadUri(text.messages.getOrNull(0)?.toUri())
                                triple.imageView2.loadUri(text.messages.getOrNull(1)?.toUri())
                                triple.imageView3.loadUri(text.messages.getOrNull(2)?.toUri())
                            } else {
                                // An empty list also reaches this branch, and then getOrNull
                                // passes null to loadUri for all four views.
                                quad.imageView1.loadUri(text.messages.getOrNull(0)?.toUri())
                                quad.imageView2.loadUri(text.messages.getOrNull(1)?.toUri())
                                quad.imageView3.loadUri(text.messages.getOrNull(2)?.toUri())
                                quad.imageView4.loadUri(text.messages.getOrNull(3)?.toUri())
                            }

                        }
                    }
                }
                else -> {
                    if (binding is LottieLinearBinding) {
                        with(binding) {
                            // Uses the same margin rule as the code block: row 0 gets
                            // rounded_radius_small and later rows get item_margin.
                            val left = if (position == 0) textView.context.dimensionPx(R.dimen.rounded_radius_small) else textView.context.dimensionPx(R.dimen.item_margin)
                            textView.updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = left.toInt() }
                            textView.text = text.content
                            // While the item is Loading the animation takes the text's place; in
                            // any other state the text shows and the animation is hidden.
                            textView.isVisible = text.loadState != LoadState.Loading
                            animationView.isVisible = text.loadState == LoadState.Loading
                        }
                    }
                }
            }
        }
    }
}
