/*
 * An EdgeEffect that, besides its own drawing, moves the RecyclerView's attached children on
 * overscroll. Each pull adds rotation and translation straight onto every child view, while
 * release and absorb hand the motion to animators held by each view holder. Every child's holder
 * is cast to LsViewHolder. Directions 2 and 3 flip the sign of all motion.
 */
package app.ui.edge

import android.content.Context
import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.basic.common.base.LsViewHolder
import z7.m_2

class ChildAnimEdgeEffect(
    val direction: Int,
    val recyclerView: RecyclerView,
    val settings: EdgeSettings,
    val config: m_2,
    context: Context
) : EdgeEffect(context) {

    /**
     * This overload and the two-argument one both feed only deltaDistance to animateChildren.
     */
    override fun onPull(deltaDistance: Float) {
        super.onPull(deltaDistance)
        animateChildren(deltaDistance)
    }

    override fun onRelease() {
        super.onRelease()
        // Only children attached at release are reached, and the rotation animator runs apart from
        // the translation branch.
        for (i in 0 until recyclerView.childCount) {
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as LsViewHolder<ViewBinding>
            if (settings.rotateEnabled) holder.springAnimator.value.d()
            if (config.j && settings.verticalEnabled) holder.scaleAnimator.value.d()
            else if (!config.j && settings.horizontalEnabled) holder.alphaAnimator.value.d()
        }
    }

    /**
     * displacement reaches only the superclass and does not shape the children's motion.
     */
    override fun onPull(deltaDistance: Float, displacement: Float) {
        super.onPull(deltaDistance, displacement)
        animateChildren(deltaDistance)
    }

    override fun onAbsorb(velocity: Int) {
        super.onAbsorb(velocity)
        // Directions 2 and 3 move the children the opposite way
        val dir = if (direction == 3 || direction == 2) -1 else 1
        // With velocity 1000 and direction 2, each chosen animator gets -500.
        val magnitude = velocity * 0.5f * dir
        for (i in 0 until recyclerView.childCount) {
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as LsViewHolder<ViewBinding>
            if (config.j && settings.verticalEnabled) {
                holder.scaleAnimator.value.a = magnitude
                holder.scaleAnimator.value.d()
            } else if (!config.j && settings.horizontalEnabled) {
                holder.alphaAnimator.value.a = magnitude
                holder.alphaAnimator.value.d()
            }
        }
    }

    fun animateChildren(deltaDistance: Float) {
        val dir = if (direction == 3 || direction == 2) -1 else 1
        // With deltaDistance 0.1, width 1000 and direction 0, rotation is -1 and translation 20.
        // Direction 3 gives +1 and -20.
        val rotation = deltaDistance * dir * -10
        val translation = recyclerView.width * deltaDistance * dir * 0.2f
        for (i in 0 until recyclerView.childCount) {
            val holder = recyclerView.getChildViewHolder(recyclerView.getChildAt(i)) as LsViewHolder<ViewBinding>
            val view = holder.itemView
            if (settings.rotateEnabled) {
                holder.springAnimator.value.a()
                // Values are added with +=, so repeated pulls build up until release or absorb.
                view.rotation += rotation
            }
            // config.j picks vertical (translationY) over horizontal (translationX) movement
            if (config.j && settings.verticalEnabled) {
                holder.scaleAnimator.value.a()
                view.translationY += translation
            } else if (!config.j && settings.horizontalEnabled) {
                holder.alphaAnimator.value.a()
                view.translationX += translation
            }
        }
    }
}
