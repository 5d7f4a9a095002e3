package util

import android.view.View

// Kotlin extension form of the ViewUtils click helpers, for the Kotlin screens: a plain click
// listener that runs the action.

fun View.setDebouncedClickListener(action: () -> Unit) = setOnClickListener { action() }
