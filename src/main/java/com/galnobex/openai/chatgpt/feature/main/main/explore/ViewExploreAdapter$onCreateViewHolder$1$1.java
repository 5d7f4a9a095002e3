/*
 * A staggered grid layout manager that never scrolls vertically; spanCount and orientation go
 * straight to the superclass.
 */
package com.galnobex.openai.chatgpt.feature.main.main.explore;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public final class ViewExploreAdapter$onCreateViewHolder$1$1 extends StaggeredGridLayoutManager {
    public ViewExploreAdapter$onCreateViewHolder$1$1(int spanCount, int orientation) {
        super(spanCount, orientation);
    }

    @Override
    public final boolean canScrollVertically() {
        return false;
    }
}
