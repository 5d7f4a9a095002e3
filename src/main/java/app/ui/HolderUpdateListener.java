/*
 * Update listener tied to one holder and attached only to that holder's rotation spring. Its
 * callback takes no action on each frame's value or velocity.
 */
package app.ui;

import androidx.dynamicanimation.animation.DynamicAnimation;

public final class HolderUpdateListener implements DynamicAnimation.OnAnimationUpdateListener {
    public final ItemViewHolder holder;

    public HolderUpdateListener(ItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onAnimationUpdate(DynamicAnimation animation, float value, float velocity) {
    }
}
