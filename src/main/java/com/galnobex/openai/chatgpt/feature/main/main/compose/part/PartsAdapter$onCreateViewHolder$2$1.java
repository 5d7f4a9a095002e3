package com.galnobex.openai.chatgpt.feature.main.main.compose.part;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Since f() always returns false, this layout manager never reports the capability it overrides.
 */
public final class PartsAdapter$onCreateViewHolder$2$1 extends LinearLayoutManager {
    @Override
    public final boolean f() {
        return false;
    }

    public PartsAdapter$onCreateViewHolder$2$1(int orientation) {
        super(orientation);
    }
}
