/*
 * Builds the explore tab's tool list. ExploreAdapter shows a single row whose view is a nested
 * RecyclerView grid driven by the inner ToolAdapter. Binding that row loads the fixed tools list
 * into ToolAdapter. ToolAdapter's bindItem fills each card from string resources and wires its tap
 * and long press to the two subjects.
 */
package app.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import app.chat2.AiTool
import app.ui.BindingListAdapter

import com.basic.common.widget.LsCardView
import com.galnobex.openai.chatgpt.R
import com.galnobex.openai.chatgpt.feature.main.main.explore.`ViewExploreAdapter$onCreateViewHolder$1$1`

import io.reactivex.subjects.PublishSubject

/** A tool's card (item_explore_tool): its name and what it does. */
class ExploreToolBinding(private val card: LsCardView) : ViewBinding {
    /**
     * Looked up once when the card is inflated, so binding a recycled card reuses these views
     * without searching again.
     */
    val title: TextView = card.findViewById(R.id.toolTitle)
    val text: TextView = card.findViewById(R.id.toolText)

    override fun getRoot() = card
}

/**
 * The explore tab's list: one section holding the tools' grid, two columns that don't scroll on
 * their own (the list scrolls). A tap on a tool goes to itemClicks, a long press to longClicks.
 */
class ExploreAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * A PublishSubject replays nothing, so taps made while no one is subscribed are dropped.
     */
    val itemClicks: PublishSubject<AiTool> = PublishSubject.create()
    val longClicks: PublishSubject<AiTool> = PublishSubject.create()

    /** The tools the tab offers, in their order. */
    val tools = listOf(AiTool.TextFromImage, AiTool.SummarizeImages, AiTool.SummarizeFiles, AiTool.ArtAiGenerator)

    /**
     * One grid adapter for this adapter's whole lifetime; every holder created reuses it.
     */
    private val toolAdapter = ToolAdapter()

    override fun getItemCount() = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val grid = RecyclerView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // Span count 2 gives the two columns; the grid is laid out vertically.
            layoutManager = `ViewExploreAdapter$onCreateViewHolder$1$1`(2, RecyclerView.VERTICAL)
            adapter = toolAdapter
        }
        return object : RecyclerView.ViewHolder(grid) {}
    }

    /**
     * With one item the position is always 0, and each bind sets the same four tools again.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        toolAdapter.setItems(tools)
    }

    /**
     * The attach flag is ignored and cards are inflated unattached, because the grid adds them to
     * itself.
     */
    private inner class ToolAdapter : BindingListAdapter({ inflater: LayoutInflater, parent: ViewGroup?, _: Boolean ->
        ExploreToolBinding(inflater.inflate(R.layout.item_explore_tool, parent, false) as LsCardView)
    }) {
        override fun bindItem(item: Any, binding: ViewBinding, position: Int) {
            val tool = item as AiTool
            val row = binding as ExploreToolBinding
            // The else branch covers ArtAiGenerator and any tool other than the first three.
            val (title, text) = when (tool) {
                AiTool.TextFromImage -> R.string.tool_ocr_title to R.string.tool_ocr_text
                AiTool.SummarizeImages -> R.string.tool_images_title to R.string.tool_images_text
                AiTool.SummarizeFiles -> R.string.tool_files_title to R.string.tool_files_text
                else -> R.string.tool_art_title to R.string.tool_art_text
            }
            row.title.setText(title)
            row.text.setText(text)
            // Set on every bind so a recycled card reports the tool it shows now, not the one it
            // held before.
            row.root.setOnClickListener { itemClicks.onNext(tool) }
            // Returning true consumes the long press, so no click follows it.
            row.root.setOnLongClickListener { longClicks.onNext(tool); true }
        }
    }
}
