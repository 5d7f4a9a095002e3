package com.basic.common.widget.scroll;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list view; the screens' layouts and bindings use it for every RecyclerView.
 */
public class LsRecyclerView extends RecyclerView {
    public LsRecyclerView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor, so inflating the view from XML needs
     * it.
     */
    public LsRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
