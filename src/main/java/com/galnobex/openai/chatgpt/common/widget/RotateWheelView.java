package com.galnobex.openai.chatgpt.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.yalantis.ucrop.view.widget.HorizontalProgressWheelView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The crop screen's rotate wheel: uCrop's wheel, reporting only each step's distance to one
 * callback.
 */
public final class RotateWheelView extends HorizontalProgressWheelView {

    public RotateWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Hands each step's distance in pixels to listener. */
    public void setScrollingListener(Function1<? super Float, Unit> listener) {
        // This call resolves to uCrop's ScrollingListener overload, not to this method, so it does
        // not recurse.
        setScrollingListener(new ScrollingListener() {
            @Override
            public void onScrollStart() {
            }

            @Override
            public void onScroll(float delta, float totalDistance) {
                // Only delta reaches the listener, and totalDistance, start and end are dropped.
                listener.invoke(delta);
            }

            @Override
            public void onScrollEnd() {
            }
        });
    }
}
