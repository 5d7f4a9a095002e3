/*
 * Turns each frame of a colour animation into a single-colour ColorStateList and sets it as the
 * hint colour of the target edit text.
 */
package anim.listener;

import android.animation.ValueAnimator;
import android.content.res.ColorStateList;

import com.basic.common.widget.LsEditText;

/**
 * Applies each animated colour frame; kind 5 is the hint colour of an LsEditText.
 */
public final class AnimationUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimationUpdateDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The animated value must be an Integer colour and the target an LsEditText, or the casts
     * throw; kind is not read here.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        ((LsEditText) this.target).setHintTextColor(ColorStateList.valueOf((Integer) animation.getAnimatedValue()));
    }
}
