package app.util

import android.net.Uri

import androidx.activity.result.ActivityResultLauncher

import app.ui.BindingFragment

/** ActivityLaunchers' camera launch, called with named arguments by the chat screen. */
object ActivityLauncher {
    /**
     * Same launch as ActivityLaunchers.openCamera. Here imageUri is non-null.
     */
    fun openCamera(fragment: BindingFragment<*>, launcher: ActivityResultLauncher<Uri>, imageUri: Uri) =
        ActivityLaunchers.openCamera(fragment, launcher, imageUri)
}
