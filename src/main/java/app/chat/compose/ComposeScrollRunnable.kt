/*
 * Performs one view adjustment on the compose fragment, selected by the integer type fixed at
 * construction.
 */
package app.chat.compose

import android.view.ViewGroup

/**
 * Scrolls one of the compose lists to its end (types 0 to 2) or clears the
 * bottom margin of the bottom view (any other type).
 */
class ComposeScrollRunnable(
    private val fragment: ComposeFragment,
    private val type: Int
) : Runnable {

    override fun run() {
        when (type) {
            0 -> {
                val recyclerAdapter = fragment.binding.rvHistory.adapter
                // With no adapter or no items the count is 0, and coerceAtLeast keeps the target
                // at 0; with 5 items it scrolls to position 4.
                var count = recyclerAdapter?.itemCount ?: 0
                fragment.binding.rvHistory.scrollToPosition((count - 1).coerceAtLeast(0))
            }
            1 -> {
                val recyclerAdapter = fragment.binding.rvTopics.adapter
                var count = recyclerAdapter?.itemCount ?: 0
                fragment.binding.rvTopics.scrollToPosition((count - 1).coerceAtLeast(0))
            }
            2 -> {
                val recyclerAdapter = fragment.attachmentAdapter()
                // Takes the last index from the attachment adapter's own item list instead of from
                // itemCount.
                val dataIndex = recyclerAdapter.items.lastIndex
                fragment.binding.rvAttachments.scrollToPosition(dataIndex)
            }
            else -> {
                val paddingParams = fragment.binding.viewBottom.layoutParams as
                        ViewGroup.MarginLayoutParams
                val padding = 0
                paddingParams.bottomMargin = padding
                // Reassigning layoutParams makes the view request a new layout, so the zero margin
                // takes effect.
                fragment.binding.viewBottom.layoutParams = paddingParams
            }
        }
    }
}
