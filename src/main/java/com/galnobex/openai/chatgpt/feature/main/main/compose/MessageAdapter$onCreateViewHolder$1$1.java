package com.galnobex.openai.chatgpt.feature.main.main.compose;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Since canScrollVertically() always returns false, this layout manager never reports the capability it overrides.
 */
public final class MessageAdapter$onCreateViewHolder$1$1 extends LinearLayoutManager {
    @Override
    public final boolean canScrollVertically() {
        return false;
    }

    public MessageAdapter$onCreateViewHolder$1$1(Context context, int orientation) {
        super(context, orientation, false);
    }
}
