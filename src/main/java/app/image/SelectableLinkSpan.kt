/*
 * Provides a ClickableSpan for a TextView whose text is Spannable. The pair's second element must
 * be a View.OnClickListener, and it is called only after the selection is collapsed.
 */
package app.image

import android.text.Selection
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView

/**
 * Link span without underline that clears the text selection before forwarding the click.
 */
class SelectableLinkSpan(private val listener: Pair<*, *>) : ClickableSpan() {
    override fun onClick(view: View) {
        val textView = view as TextView
        val text = textView.text
        // Collapsing the selection to offset 0 and redrawing removes any highlight before the
        // listener runs.
        Selection.setSelection(text as Spannable, 0)
        textView.invalidate()

        (listener.second as View.OnClickListener).onClick(view)
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.color = textPaint.linkColor
        textPaint.isUnderlineText = false
    }
}
