package app.ui;

/**
 * Update listener tied to one view holder. It is added at most once per animator.
 */
public final class HolderUpdateListener {
    public final ItemViewHolder holder;

    public HolderUpdateListener(ItemViewHolder holder) {
        this.holder = holder;
    }
}
