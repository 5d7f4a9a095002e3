package recycler.snapshot

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color

import androidx.recyclerview.widget.RecyclerView

/**
 * A picture of a whole list: each item is bound into a view of its own, measured to the list's
 * width and drawn below the one before. Null for an empty list.
 */
fun RecyclerSnapshotJob(list: RecyclerView): Bitmap? {
    @Suppress("UNCHECKED_CAST")
    val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>? ?: return null
    // With no adapter, no items or zero width (the list not yet laid out), there is nothing to
    // draw.
    if (adapter.itemCount == 0 || list.width == 0) return null
    val width = list.width
    val views = (0 until adapter.itemCount).map { position ->
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.onBindViewHolder(holder, position)
        holder.itemView.apply {
            measure(
                android.view.View.MeasureSpec.makeMeasureSpec(width, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(0, android.view.View.MeasureSpec.UNSPECIFIED),
            )
            layout(0, 0, measuredWidth, measuredHeight)
        }
    }
    val height = views.sumOf { it.measuredHeight }
    // createBitmap rejects a zero height.
    if (height == 0) return null
    // At 4 bytes a pixel, a width of 1080 and a total height of 5000 take about 21.6 MB.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.WHITE)
    for (view in views) {
        view.draw(canvas)
        // Moves the origin to the next item's top.
        canvas.translate(0f, view.measuredHeight.toFloat())
    }
    return bitmap
}

/** The same picture of the list (the share sheet's second way of taking it). */
fun RecyclerSnapshotTask(list: RecyclerView): Bitmap? = RecyclerSnapshotJob(list)
