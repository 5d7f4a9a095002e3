package extensions

import android.content.Context
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.bumptech.glide.Glide

/*
 * View helpers of the message parts.
 */

/** The part's text can be selected and copied from its row. */
fun View.bindRootAndText(text: TextView) {
    // Selectable text can be copied with a long press, and the receiver view is not used.
    text.setTextIsSelectable(true)
}

/** A dimension in pixels. */
fun Context.dimensionPx(resId: Int): Float = resources.getDimension(resId)

/** Shows the image at the uri (nothing for none). */
fun ImageView.loadUri(uri: Uri?) {
    // A null uri clears the view through Glide.
    Glide.with(this).load(uri).into(this)
}
