/*
 * Owns one Animator, built by the subclass's createAnimator from this constructor while subclass
 * fields are still unset, plus a listener that receives animated values.
 */
package ui.indicator.animation;

import android.animation.Animator;
import android.animation.ValueAnimator;

import common.ValueListener;

public abstract class BaseAnimation {
    public Animator animator;
    public long duration = 350;
    public final ValueListener listener;

    public BaseAnimation(ValueListener listener) {
        this.listener = listener;
        this.animator = createAnimator();
    }

    public final void setDuration(long j) {
        this.duration = j;
        Animator animator = this.animator;
        // Only a ValueAnimator takes the duration; an AnimatorSet just has it recorded in the
        // field.
        if (animator instanceof ValueAnimator) {
            animator.setDuration(j);
        }
    }

    public abstract Animator createAnimator();

    public final void start() {
        Animator animator = this.animator;
        // A running animator is left alone, so repeated start calls do not restart it.
        if (animator == null || animator.isRunning()) {
            return;
        }
        this.animator.start();
    }
}
