/*
 * Animator listener that applies each frame's colour to a TextView, as the text colour for kind 0
 * and the link colour otherwise.
 */
package app.ui.tint

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.widget.TextView

class TextColorUpdater(val textView: TextView, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            // The cast requires an animator that yields Int values.
            0 -> textView.setTextColor(ColorStateList.valueOf(animation.animatedValue as Int))
            else -> textView.setLinkTextColor(ColorStateList.valueOf(animation.animatedValue as Int))
        }
    }
}
