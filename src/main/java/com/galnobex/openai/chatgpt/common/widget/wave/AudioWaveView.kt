package com.galnobex.openai.chatgpt.common.widget.wave

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * The wave of a recording's row (WaveBinding): a row of bars, those before the played share drawn
 * in the played colour. progress is the played share in percent (0 to 100); a touch on the wave
 * hands the touched share to onSeek.
 */
class AudioWaveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    /** The played share in percent; out-of-range values (and NaN, for an unknown length) are clamped. */
    var progress: Float = 0f
        set(value) {
            // coerceIn leaves NaN unchanged, which is why it is checked for separately.
            field = if (value.isNaN()) 0f else value.coerceIn(0f, 100f)
            invalidate()
        }

    /** Called with the share (0 to 100) the user touched. */
    var onSeek: ((Float) -> Unit)? = null

    private val played = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0x3D, 0x7B, 0xF7) }
    private val rest = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(0xC4, 0xC9, 0xD4) }

    override fun onDraw(canvas: Canvas) {
        val bar = resources.displayMetrics.density * 3
        // At density 2, each bar is 6 px at a 12 px pitch, so a 300 px wide view draws 25 bars.
        val count = (width / (bar * 2)).toInt()
        for (i in 0 until count) {
            // Bar heights follow a fixed pattern between a third and the full height.
            val share = 0.35f + 0.65f * ((i * 7 % 5) / 4f)
            val top = height * (1 - share) / 2
            val left = i * bar * 2
            // A bar is played when its centre is at or before progress; with 25 bars, bar 0's
            // centre is at 2%.
            canvas.drawRect(left, top, left + bar, height - top, if ((i + 0.5f) / count * 100 <= progress) played else rest)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // With zero width, the share below would divide by zero, and returning false declines the
        // gesture.
        if (width == 0) return false
        // Only the lift seeks, so a drag seeks to the point where the finger leaves.
        if (event.action == MotionEvent.ACTION_UP) {
            val share = (event.x / width * 100).coerceIn(0f, 100f)
            progress = share
            onSeek?.invoke(share)
            performClick()
        }
        // Returning true keeps the gesture after ACTION_DOWN; without it, ACTION_UP would never
        // arrive.
        return true
    }

    override fun performClick(): Boolean = super.performClick()
}
