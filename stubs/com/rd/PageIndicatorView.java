/*
 * Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview, package com.rd; not on Maven Central): a
 * row of one dot per page in which the selected dot moves to the page selected, with the project's own indicator
 * animation (ui.indicator.animation.BoundsAnimation: the selected dot's right edge runs ahead to the new dot,
 * then its left edge follows). Only the members the app calls: setCount, setSelection and what a View has.
 */
package com.rd;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import common.ValueListener;

import model.AnimationValue;

import ui.indicator.animation.BoundsAnimation;

import values.RectValue;

public class PageIndicatorView extends View implements ValueListener {
    private static final int SELECTED_COLOR = 0xFFFF8A00;
    private static final int UNSELECTED_COLOR = 0x66808080;
    private static final int RADIUS_DP = 4;
    private static final int SPACING_DP = 8;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF selectedRect = new RectF();
    private final int radius;
    private final int spacing;
    private int count;
    private int selection;
    /** Left and right edge of the selected dot, in pixels from the first dot's left edge. */
    private int selectedStart;
    private int selectedEnd;
    private BoundsAnimation animation;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        // Only the View reads attrs here; unlike the library, no piv_ attributes such as count,
        // radius or colours are read.
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = Math.round(RADIUS_DP * density);
        spacing = Math.round(SPACING_DP * density);
        placeSelected();
    }

    public int getCount() {
        return count;
    }

    /** Sets the number of dots; the selection stays within them. */
    public void setCount(int count) {
        if (count < 0 || this.count == count) {
            return;
        }
        this.count = count;
        selection = Math.max(0, Math.min(selection, count - 1));
        cancelAnimation();
        placeSelected();
        requestLayout();
        invalidate();
    }

    public int getSelection() {
        return selection;
    }

    /** Selects the dot of the given page; the selected dot moves there with the indicator animation. */
    public void setSelection(int position) {
        if (count == 0) {
            return;
        }
        position = Math.max(0, Math.min(position, count - 1));
        if (position == selection) {
            return;
        }
        int fromStart = selectedStart;
        int fromEnd = selectedEnd;
        selection = position;
        cancelAnimation();
        int toStart = dotLeft(position);
        int toEnd = toStart + 2 * radius;
        if (!isAttachedToWindow()) {
            placeSelected();
            invalidate();
            return;
        }
        BoundsAnimation move = new BoundsAnimation(this);
        move.rect.start = fromStart;
        move.rect.end = fromEnd;
        long half = move.duration / 2;
        // RectUpdateListener: an animator made with reverse true drives the end edge, false the start edge.
        ValueAnimator endEdge = move.createRectAnimator(fromEnd, toEnd, half, true, move.rect);
        ValueAnimator startEdge = move.createRectAnimator(fromStart, toStart, half, false, move.rect);
        // The leading edge runs first: the end edge when moving right, the start edge when moving left.
        if (toStart > fromStart) {
            ((AnimatorSet) move.animator).playSequentially(endEdge, startEdge);
        } else {
            ((AnimatorSet) move.animator).playSequentially(startEdge, endEdge);
        }
        animation = move;
        move.start();
    }

    @Override
    public void onValueUpdated(AnimationValue value) {
        if (value instanceof RectValue) {
            selectedStart = ((RectValue) value).start;
            selectedEnd = ((RectValue) value).end;
            invalidate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelAnimation();
        placeSelected();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getPaddingLeft() + getPaddingRight() + (count == 0 ? 0 : count * 2 * radius + (count - 1) * spacing);
        int height = getPaddingTop() + getPaddingBottom() + 2 * radius;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float centerY = getPaddingTop() + radius;
        paint.setColor(UNSELECTED_COLOR);
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + dotLeft(i) + radius, centerY, radius, paint);
        }
        if (count > 0) {
            paint.setColor(SELECTED_COLOR);
            selectedRect.set(left + selectedStart, centerY - radius, left + selectedEnd, centerY + radius);
            canvas.drawRoundRect(selectedRect, radius, radius, paint);
        }
    }

    private int dotLeft(int index) {
        return index * (2 * radius + spacing);
    }

    private void placeSelected() {
        selectedStart = dotLeft(selection);
        selectedEnd = selectedStart + 2 * radius;
    }

    private void cancelAnimation() {
        if (animation != null) {
            animation.animator.cancel();
            animation = null;
        }
    }
}
