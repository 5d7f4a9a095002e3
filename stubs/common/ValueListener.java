/*
 * Part of the PageIndicatorView stand-in (com.rd, not served): what the project's indicator animations
 * (ui/indicator/animation) tell their owner on each frame. Written from those animations' calls.
 */
package common;

import model.AnimationValue;

public interface ValueListener {
    /** The animation wrote its new values into the given holder; the owner redraws from it. */
    void onValueUpdated(AnimationValue value);
}
