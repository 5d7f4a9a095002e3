/*
 * A grid layout manager that always asks for 2000 extra pixels of layout space, so items beyond
 * the visible area are laid out before they scroll into view.
 */
package com.galnobex.openai.chatgpt.feature.search;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SearchFragment$initView$1$2$1 extends GridLayoutManager {
    @Override
    public final int getExtraLayoutSpace(RecyclerView.State state) {
        return 2000;
    }

    public SearchFragment$initView$1$2$1(Context context, int spanCount) {
        super(context, spanCount);
    }
}
