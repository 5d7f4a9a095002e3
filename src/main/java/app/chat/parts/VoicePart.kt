package app.chat.parts

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import app.chat2.Attachment
import app.player.PlaybackController
import app.ui.BindingListAdapter
import app.ui.binding.WaveBinding
import app.util.PlaybackCallbacks

import com.basic.common.widget.LsConstraintView
import com.galnobex.openai.chatgpt.R

/** Inflates a recording's row (item_part_audio): the play / pause button and the wave. */
object WaveRowInflater : (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding {
    /**
     * Inflated unattached so the binding gets the row and not the parent; it is added only when
     * attach is set and a parent is given.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): ViewBinding {
        val root = inflater.inflate(R.layout.item_part_audio, parent, false) as LsConstraintView
        if (attach) parent?.addView(root)
        return WaveBinding(root, root.findViewById(R.id.imageView), root.findViewById(R.id.waveView))
    }
}

/**
 * The recordings of an audio part (the parts adapter's AudioAttachmentAdapter), one wave row each,
 * played by the shared player: the button plays, pauses and goes on, a touch on the wave seeks.
 * state is the key (the recording's Uri) of the row the player has prepared, or null.
 */
open class VoicePart(@JvmField val player: PlaybackController) : BindingListAdapter(WaveRowInflater) {
    /**
     * Compared with each row's key string; no row matches while it is null.
     */
    @JvmField
    var state: Any? = null

    override fun bindItem(item: Any, binding: ViewBinding, position: Int) {
        val uri = Uri.parse((item as Attachment).`realmGet$uri`())
        val row = binding as WaveBinding
        // The key is the Uri's string, so the same recording matches across binds and reused rows.
        val key = uri.toString()
        // Pause shows only for the prepared row while the player plays; a paused prepared row
        // shows play.
        val playing = state == key && player.isPlaying
        row.imageView.setImageResource(if (playing) R.drawable.ic_pause else R.drawable.ic_play)
        // Only rows that are not prepared are reset to 0; the prepared row keeps its wave
        // position.
        if (state != key) row.waveView.progress = 0f
        row.imageView.setOnClickListener {
            when {
                state == key && player.isPlaying -> {
                    player.pause()
                    row.imageView.setImageResource(R.drawable.ic_play)
                }
                state == key -> {
                    player.resume()
                    row.imageView.setImageResource(R.drawable.ic_pause)
                }
                else -> player.play(row.root.context, uri, PlaybackCallbacks(this, row, key))
            }
        }
        // A seek on a row that is not prepared does nothing.
        row.waveView.onSeek = { percent -> if (state == key) player.seek(percent) }
    }
}
