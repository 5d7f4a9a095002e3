package com.galnobex.openai.chatgpt.feature.search;

import recycler.LayoutState;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * Overrides c1 to return a fixed 2000 regardless of the layout state.
 */
public final class SearchFragment$initView$1$2$1 extends GridLayoutManager {
    @Override
    public final int c1(LayoutState state) {
        return 2000;
    }

    public SearchFragment$initView$1$2$1(int spanCount) {
        super(spanCount);
    }
}
