package app.util

import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import app.chat2.AiTool
import app.ui.BindingFragment

/*
 * ActivityLaunchers' screen launches under the top-level names the explore tab calls them by.
 */

/** The crop screen for the picture at uri; its result comes to launcher. */
fun startCrop(fragment: Fragment, launcher: ActivityResultLauncher<*>, uri: Uri) =
    ActivityLaunchers.startCrop(fragment, launcher, uri)

/** The OCR screen for the picture at uri; its text comes to launcher (RESULT_EXTRA). */
fun startOcr(fragment: Fragment, launcher: ActivityResultLauncher<*>, uri: Uri) =
    ActivityLaunchers.startOcr(fragment, launcher, uri)

/** A new chat with the tool and the draft in its input. */
fun startCompose(activity: FragmentActivity, tool: AiTool, draft: String) =
    ActivityLaunchers.`startCompose$default`(activity, tool, -1, draft, 2)

/** A new chat with the tool and the files of the Uris (as strings) attached. */
fun startComposeWithUris(activity: FragmentActivity, tool: AiTool, uris: List<String>) =
    ActivityLaunchers.startComposeWithUris(activity, tool, uris)

/** The camera, saving its picture to uri. */
fun openCamera(fragment: BindingFragment<*>, launcher: ActivityResultLauncher<Uri>, uri: Uri?) =
    ActivityLaunchers.openCamera(fragment, launcher, uri)

/** The one Uri string as a list. */
fun String.toUriList(): List<String> = listOf(this)
