package app.util

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import java.io.File

// The file's content:// uri through the app's FileProvider (FileProvider.getUriForFile), as
// FileUtil.getUriForFile2 builds it.
fun File.toFileUri(activity: FragmentActivity): Uri = FileUtil.getUriForFile2(this, activity)
