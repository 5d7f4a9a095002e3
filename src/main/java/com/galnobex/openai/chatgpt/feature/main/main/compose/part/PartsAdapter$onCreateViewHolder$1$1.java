package com.galnobex.openai.chatgpt.feature.main.main.compose.part;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Since canScrollVertically() always returns false, this layout manager never reports the capability it overrides.
 */
public final class PartsAdapter$onCreateViewHolder$1$1 extends LinearLayoutManager {
    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    public PartsAdapter$onCreateViewHolder$1$1(Context context, int orientation) {
        super(context, orientation, false);
    }
}
