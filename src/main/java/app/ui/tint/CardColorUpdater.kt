/*
 * Animator listener that writes each animated colour into a card: kind 0 sets the stroke, any
 * other kind the background.
 */
package app.ui.tint

import android.animation.ValueAnimator
import android.content.res.ColorStateList
import com.basic.common.widget.LsCardView

class CardColorUpdater(val card : LsCardView, val kind : Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (kind) {
            // animatedValue is cast to Int, so the animator must produce Int colours.
            0 -> card.setStrokeColor(ColorStateList.valueOf(animation.animatedValue as Int))
            else -> card.setCardBackgroundColor(ColorStateList.valueOf(animation.animatedValue as Int))
        }
    }
}
