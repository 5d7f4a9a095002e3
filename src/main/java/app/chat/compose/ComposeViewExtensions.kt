package app.chat.compose

import android.content.Context
import android.net.Uri
import android.view.View

/*
 * The small view animations and helpers of the chat screen's empty card.
 */

/** Fades the view to the alpha. */
fun View.fadeInOut(alpha: Float) {
    // Only alpha changes. At 0 the view still takes its space and its taps.
    animate().alpha(alpha).setDuration(250L).start()
}

/** Shrinks and fades the tapped view out, then back in (a tap's feedback). */
fun View.scaleFadeOutAndHide() {
    // 100 ms down to 95 % scale and 0.6 alpha, then 100 ms back to 1, so the view always ends
    // fully shown.
    animate().scaleX(0.95f).scaleY(0.95f).alpha(0.6f).setDuration(100L)
        .withEndAction { animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(100L).start() }
        .start()
}

/** Turns the arrow between its two positions. */
fun View.rotationInAndOut() {
    // Any angle other than exactly 0 counts as turned: a view left at 90 goes to 0, not to 180.
    rotation = if (rotation == 0f) 180f else 0f
}

/** Switches the view's selected state. */
fun View.toggle() {
    isSelected = !isSelected
}

/** Calls the action when the view is tapped. */
fun View.click(action: (View) -> Unit) {
    setOnClickListener { action(it) }
}

/** The MIME type of the file at the uri, or null. */
fun Context.mimeType(uri: String?): String? = uri?.let { contentResolver.getType(Uri.parse(it)) }
