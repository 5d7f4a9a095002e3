package app.util

import android.app.Activity

// Kotlin extension form of ActivityLaunchers.finishActivity, for the Kotlin screens and helpers.

fun Activity.finishActivity() = ActivityLaunchers.finishActivity(this)
