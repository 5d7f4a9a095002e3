package app.ui;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds one spring animation for the holder's item view. id 0, 1 or any other value picks the
 * animated property.
 */
public final class AnimatorFactory extends Lambda implements Function0 {
    // selects which spring animation is built
    public final int id;
    public final ItemViewHolder holder;

    public AnimatorFactory(ItemViewHolder holder, int id) {
        super(0);
        this.id = id;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                ItemViewHolder itemViewHolder = this.holder;
                n0.e_2 springAnimator = new n0.e_2(itemViewHolder.itemView, n0.e_2.p);
                n0.f springForce = new n0.f();
                // Every spring rests at 0.
                springForce.i = 0.0f;
                springForce.a(0.2f);
                springForce.b();
                springAnimator.j = springForce;
                HolderUpdateListener listener = new HolderUpdateListener(itemViewHolder);
                // Listeners cannot be added once the animation is running, so a running animator
                // throws instead of returning.
                if (!springAnimator.e) {
                    ArrayList arrayList = springAnimator.i;
                    // The contains check keeps a listener from being registered twice.
                    if (!arrayList.contains(listener)) {
                        arrayList.add(listener);
                    }
                    return springAnimator;
                }
                throw new UnsupportedOperationException("Error: Update listeners must be added beforethe animation.");
            }
            case 1: {
                n0.e_2 springAnimator2 = new n0.e_2(this.holder.itemView, n0.e_2.l);
                n0.f springForce2 = new n0.f();
                springForce2.i = 0.0f;
                // Cases 1 and default share the 0.5 setting and differ only in the property, while
                // case 0 uses 0.2.
                springForce2.a(0.5f);
                springForce2.b();
                springAnimator2.j = springForce2;
                return springAnimator2;
            }
            default: {
                n0.e_2 springAnimator3 = new n0.e_2(this.holder.itemView, n0.e_2.m);
                n0.f springForce3 = new n0.f();
                springForce3.i = 0.0f;
                springForce3.a(0.5f);
                springForce3.b();
                springAnimator3.j = springForce3;
                return springAnimator3;
            }
        }
    }
}
