package com.galnobex.openai.chatgpt.feature.main.main.compose;

import android.content.Context;

import com.google.android.flexbox.FlexboxLayoutManager;

/**
 * A flexbox layout manager whose overridden canScrollVertically() always returns false for this empty-state list.
 */
public final class ViewEmptyAdapter$onCreateViewHolder$1$1 extends FlexboxLayoutManager {
    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    public ViewEmptyAdapter$onCreateViewHolder$1$1(Context context) {
        super(context);
    }
}
