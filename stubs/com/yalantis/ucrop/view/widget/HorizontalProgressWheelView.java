/*
 * Stand-in for uCrop (com.yalantis.ucrop; the registries here serve only a pre-AndroidX build): the rotate wheel.
 * A horizontal drag reports its steps in pixels to the ScrollingListener, and tick marks show the wheel.
 */
package com.yalantis.ucrop.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Turns horizontal drags into scroll callbacks: each nonzero move reports its step with the sign
 * flipped, plus the running total, which also shifts the ticks.
 */
public class HorizontalProgressWheelView extends View {

    public interface ScrollingListener {
        void onScrollStart();

        void onScroll(float delta, float totalDistance);

        void onScrollEnd();
    }

    private ScrollingListener scrollingListener;
    private final Paint tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float lastTouchX;
    private float totalScrollDistance;

    public HorizontalProgressWheelView(Context context) {
        this(context, null);
    }

    public HorizontalProgressWheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HorizontalProgressWheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        tickPaint.setColor(Color.GRAY);
        tickPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
    }

    public void setScrollingListener(ScrollingListener scrollingListener) {
        this.scrollingListener = scrollingListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchX = event.getX();
                if (scrollingListener != null) {
                    scrollingListener.onScrollStart();
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                float delta = event.getX() - lastTouchX;
                if (delta != 0) {
                    lastTouchX = event.getX();
                    totalScrollDistance -= delta;
                    invalidate();
                    if (scrollingListener != null) {
                        scrollingListener.onScroll(-delta, totalScrollDistance);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (scrollingListener != null) {
                    scrollingListener.onScrollEnd();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /** One tick every 8 dp, moving with the distance scrolled. */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float spacing = 8 * getResources().getDisplayMetrics().density;
        // Java's % keeps the dividend's sign, so adding spacing and taking % again keeps the
        // offset in [0, spacing): total 20, spacing 8 gives 4.
        float offset = ((-totalScrollDistance % spacing) + spacing) % spacing;
        float top = getHeight() / 4f;
        for (float x = offset; x < getWidth(); x += spacing) {
            canvas.drawLine(x, top, x, getHeight() - top, tickPaint);
        }
    }
}
