package util

import android.view.View

// Kotlin extension form of ViewUtils.setDebouncedClick, for the Kotlin screens: runs the action,
// ignoring a second tap within ViewUtils.DEBOUNCE_MS.

fun View.setDebouncedClickListener(action: () -> Unit) = app.util.ViewUtils.setDebouncedClick(this, { _: View -> action() }, 0)
