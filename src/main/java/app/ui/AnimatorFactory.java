/*
 * Builds, on demand, one of three spring animations for a list item's root view, chosen by id.
 * ItemViewHolder wraps each instance in a lazy value, so a spring is created only the first time
 * it is read. Every spring settles at 0 with low stiffness, so starting one after the view has
 * been rotated or moved pulls the view back to its rest pose.
 */
package app.ui;

import androidx.dynamicanimation.animation.DynamicAnimation;
import androidx.dynamicanimation.animation.SpringAnimation;
import androidx.dynamicanimation.animation.SpringForce;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AnimatorFactory extends Lambda implements Function0 {
    // selects which spring animation is built
    public final int id;
    public final ItemViewHolder holder;

    /**
     * The 0 passed to the Lambda base is the arity, matching Function0's argument-free invoke.
     */
    public AnimatorFactory(ItemViewHolder holder, int id) {
        super(0);
        this.id = id;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            // Id 0 springs rotation with damping ratio 0.2, well below 1, so the view overshoots
            // and swings around 0 degrees several times before it settles. Only this case attaches
            // an update listener bound to the holder.
            case 0: {
                ItemViewHolder itemViewHolder = this.holder;
                SpringAnimation springAnimator = new SpringAnimation(itemViewHolder.itemView, DynamicAnimation.ROTATION);
                SpringForce springForce = new SpringForce();
                springForce.setFinalPosition(0.0f);
                springForce.setDampingRatio(0.2f);
                springForce.setStiffness(SpringForce.STIFFNESS_LOW);
                springAnimator.setSpring(springForce);
                HolderUpdateListener listener = new HolderUpdateListener(itemViewHolder);
                springAnimator.addUpdateListener(listener);
                return springAnimator;
            }
            // Id 1 springs vertical translation with damping 0.5, which gives fewer overshoots
            // than the rotation. Any id other than 0 or 1 falls to the default, which does the
            // same on horizontal translation.
            case 1: {
                SpringAnimation springAnimator2 = new SpringAnimation(this.holder.itemView, DynamicAnimation.TRANSLATION_Y);
                SpringForce springForce2 = new SpringForce();
                springForce2.setFinalPosition(0.0f);
                springForce2.setDampingRatio(0.5f);
                springForce2.setStiffness(SpringForce.STIFFNESS_LOW);
                springAnimator2.setSpring(springForce2);
                return springAnimator2;
            }
            default: {
                SpringAnimation springAnimator3 = new SpringAnimation(this.holder.itemView, DynamicAnimation.TRANSLATION_X);
                SpringForce springForce3 = new SpringForce();
                springForce3.setFinalPosition(0.0f);
                springForce3.setDampingRatio(0.5f);
                springForce3.setStiffness(SpringForce.STIFFNESS_LOW);
                springAnimator3.setSpring(springForce3);
                return springAnimator3;
            }
        }
    }
}
