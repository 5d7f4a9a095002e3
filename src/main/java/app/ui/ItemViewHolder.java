/*
 * RecyclerView holder that keeps an item's view binding and three lazily built springs from
 * AnimatorFactory: id 0 rotates the root view, id 1 moves it vertically and id 2 moves it
 * horizontally.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final ViewBinding binding;
    public final Lazy springAnimator;
    /**
     * These initializers run before the constructor body, but the factory reads the holder only
     * when a spring is first requested. By then itemView and binding are both set.
     */
    public final Lazy scaleAnimator = LazyKt.lazy(new AnimatorFactory(this, 1));
    public final Lazy alphaAnimator = LazyKt.lazy(new AnimatorFactory(this, 2));

    public ItemViewHolder(ViewBinding itemBinding) {
        super(itemBinding.getRoot());
        Intrinsics.checkNotNullParameter(itemBinding, "binding");
        this.binding = itemBinding;
        this.springAnimator = LazyKt.lazy(new AnimatorFactory(this, 0));
    }

    public ItemViewHolder(ViewGroup parent, Function3 bindingInflater) {
        // Inflates with attachToParent set to false, then passes the result to the binding
        // constructor.
        this((ViewBinding) bindingInflater.invoke(LayoutInflater.from(parent.getContext()), parent, Boolean.FALSE));
    }
}
