/*
 * Animator listener that tints an image view each frame: kind 0 sets the background tint, any
 * other kind the image tint.
 */
package app.ui.tint

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import com.basic.common.widget.LsImageView

class ViewTintUpdater(val view: LsImageView, val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(kind) {
            // Each frame builds a single-colour ColorStateList, so every view state gets the same
            // tint.
            0 -> view.backgroundTintList = ColorStateList.valueOf(animation.animatedValue as Int)
            else -> view.imageTintList = ColorStateList.valueOf(animation.animatedValue as Int)
        }
    }
}
