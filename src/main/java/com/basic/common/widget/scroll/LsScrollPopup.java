/*
 * Holds the drawing state for a popup over an LsRecyclerView and fades it in or out through an
 * animated alpha property. setVisibleAnimated starts an ObjectAnimator on the property named
 * "alpha". The animator calls setAlpha by reflection on each frame, and setAlpha redraws only
 * invalidateRect on the recycler view.
 */
package com.basic.common.widget.scroll;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.TypedValue;

import androidx.annotation.Keep;

/**
 * A popup drawn over an LsRecyclerView whose alpha fades in when shown and out when hidden.
 */
public class LsScrollPopup {

    public final Resources resources;
    public final LsRecyclerView recyclerView;
    public final Paint fillPaint;
    public final Paint textPaint;

    public final Path path = new Path();
    public final RectF bounds = new RectF();
    public int size;
    public int halfSize;
    public int color = Color.BLACK;
    public String label;
    public boolean visible;
    public ObjectAnimator alphaAnimator;

    public final Rect trackRect = new Rect();
    public final Rect thumbRect = new Rect();
    public final Rect invalidateRect = new Rect();
    public final Rect textRect = new Rect();
    public int textAlignment;
    public int popupPosition;

    public LsScrollPopup(Resources resources, LsRecyclerView recyclerView) {
        this.resources = resources;
        this.recyclerView = recyclerView;

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setAlpha(0);
        // The text size is 32sp converted to pixels for the current display.
        textPaint.setTextSize((int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP,
                32,
                resources.getDisplayMetrics()
        ));
        recyclerView.invalidate(invalidateRect);
        // The size is 62dp in pixels; for example, at density 2 that gives 124, so halfSize is 62.
        size = (int) (62 * resources.getDisplayMetrics().density);
        halfSize = size / 2;
        recyclerView.invalidate(invalidateRect);
    }

    public final void setVisibleAnimated(boolean shouldShow) {
        // Calls that ask for the current state do nothing, so a fade already running is not
        // restarted.
        if (this.visible != shouldShow) {
            this.visible = shouldShow;

            // Cancelling the previous fade keeps two animators from writing alpha at the same
            // time.
            Animator previous = alphaAnimator;
            if (previous != null) {
                previous.cancel();
            }

            alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", shouldShow ? 1f : 0f);
            // Showing takes 200 ms and hiding takes 150 ms.
            alphaAnimator.setDuration(shouldShow ? 200 : 150);
            alphaAnimator.start();
        }
    }

    @Keep
    public float getAlpha() {
        return alpha;
    }

    @Keep
    public void setAlpha(float alphaValue) {
        alpha = alphaValue;
        recyclerView.invalidate(invalidateRect);
    }


    /**
     * Starts fully opaque even though visible starts false.
     */
    public float alpha = 1f;
}
