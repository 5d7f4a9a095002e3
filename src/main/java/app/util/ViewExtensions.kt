package app.util

import android.content.Context
import android.view.View

// Kotlin extension forms of the ViewUtils click helper and the ContextHelper dimension helpers,
// for the Kotlin screens.

fun View.onClick(action: (View) -> Unit) = setOnClickListener { action(it) }

fun View.setOnClickCallback(action: (View) -> Unit) = setOnClickListener { action(it) }

/**
 * Taps are debounced by ViewUtils.DEBOUNCE_MS, and the 0 mask is not read.
 */
fun View.clickWithDebounce(listener: (View) -> Unit) = ViewUtils.setDebouncedClick(this, listener, 0)

fun Context.getStatusBarSize(): Int {
    // getIdentifier returns 0 when the platform has no such dimen, and the height is then 0.
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    return if (id > 0) resources.getDimensionPixelSize(id) else 0
}

fun Context.getDimensionPixelSize(dimenRes: Int): Int = resources.getDimensionPixelSize(dimenRes)

/**
 * The value is not rounded, unlike getDimensionPixelSize.
 */
fun Context.getDimens(dimenRes: Int): Float = resources.getDimension(dimenRes)

// Fades the view to the given alpha over duration ms.
fun View.animateAlpha(alpha: Float, duration: Long) {
    animate().alpha(alpha).setDuration(duration).start()
}
