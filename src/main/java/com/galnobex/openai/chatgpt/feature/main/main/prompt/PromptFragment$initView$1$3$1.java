/*
 * A grid layout manager that passes the context and span count to GridLayoutManager and changes no
 * behaviour.
 */
package com.galnobex.openai.chatgpt.feature.main.main.prompt;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

public final class PromptFragment$initView$1$3$1 extends GridLayoutManager {
    public PromptFragment$initView$1$3$1(Context context, int spanCount) {
        super(context, spanCount);
    }
}
