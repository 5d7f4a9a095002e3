/*
 * Holds the state of a draggable fast-scroll thumb on an LsRecyclerView and turns thumb drags into
 * scroll positions. The constructor converts dp sizes to pixels, reads style attributes into the
 * thumb and track paints and the LsScrollPopup, adds a scroll listener and starts the auto-hide
 * countdown. handleTouch takes each touch event: DOWN records where on the thumb the finger
 * landed, MOVE starts a drag once the finger passes the touch slop inside the enlarged thumb area
 * and then maps the thumb position to an adapter position, and UP or CANCEL resets the drag state.
 * moveThumb and setOffsetX move the thumb and repaint only the strips it covered before and after
 * the move. thumbPosition and offset are shared by the hit test and by both invalidation paths.
 */
package com.basic.common.widget.scroll;

import app.util.ViewFinder;

import recycler.ScrollListener;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.Keep;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import ui.chip.attrs.ChipAttrs;

import app.tasks.DispatchTask;
import app.tasks.IntTriple;

public class LsScroller {
	public final LsScrollPopup popup;
	public final LsRecyclerView recyclerView;
	/**
	 * Reused hit rectangle, rebuilt around the thumb on each DOWN and MOVE check so no Rect is
	 * allocated per event.
	 */
	public final Rect touchArea = new Rect();
	/**
	 * Scratch rects for the thumb strip before and after a move; their union is what gets
	 * invalidated.
	 */
	public final Rect oldThumbBounds = new Rect();
	public final Rect newThumbBounds = new Rect();
	/**
	 * Set by moveThumb; offset is added to it only when computing repaint bounds, not in the hit
	 * test.
	 */
	public final Point thumbPosition = new Point(-1, -1);
	public final Point offset = new Point(0, 0);
	public final RectF bounds = new RectF();

	public final Paint thumbPaint;
	public final Paint trackPaint;
	public final DispatchTask hideTask;

	public ObjectAnimator fadeAnimator;
	public int fadeDelay = 1500;

	public int thumbColor = 0x79_000000;		// 非拖拽状态
	public int normalColor;		// 拖拽状态
	public int lastTouchY;
	/**
	 * Distance from the thumb top to the finger, subtracted from the touch y so the thumb does not
	 * jump to put its top under the finger.
	 */
	public int dragOffset;

	public boolean highlightEnabled;	// 真表示拖拽时切换滑块颜色
	public boolean autoHide = true;
	public boolean visible;
	public boolean dragging;

	public final int thumbWidth;
	public final int thumbHeight;
	public final int touchInset;
	public final int popupGap;
	public final int touchSlop;

	public LsScroller(Context context, LsRecyclerView recyclerView, AttributeSet attrs) {
		Resources res = context.getResources();
		this.recyclerView = recyclerView;
		popup = new LsScrollPopup(res, recyclerView);
		Rect invalidateRect = popup.invalidateRect;
		View popupView = popup.recyclerView;

		// dp to px by density; at density 2 this gives thumbHeight 104, popupGap 16 and thumbWidth
		// 12.
		thumbHeight = (int) (52 * res.getDisplayMetrics().density);
		popupGap = (int) (8 * res.getDisplayMetrics().density);
		thumbWidth = (int) (6 * res.getDisplayMetrics().density);
		// Negative so that Rect.inset grows the hit area; at density 2 each side of the thumb
		// gains 48 px.
		touchInset = (int) (-24 * res.getDisplayMetrics().density);
		thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();

		// The indexes below are positions in ChipAttrs.chipStyleAttrs, and each default applies
		// when the attribute is absent.
		TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
				            ChipAttrs.chipStyleAttrs, 0, 0);
		try {

			autoHide = a.getBoolean(0, true);
			fadeDelay = a.getInteger(1, 1500);
			highlightEnabled = a.getBoolean(5, true);
			normalColor = a.getColor(12, 0x79_000000);
			thumbColor = a.getColor(14, 0x79_000000);
			int colorTrack = a.getColor(15, 0x28_000000);

			int popupColor = a.getColor(7, Color.BLACK);
			int textColor = a.getColor(9, Color.WHITE);
			int textSize = a.getDimensionPixelSize(10,
					(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 32, res.getDisplayMetrics()));
			int popupSize = a.getDimensionPixelSize(6, (int) (62 * res.getDisplayMetrics().density));
			int textAlignment = a.getInteger(11, 0);
			int mPopupPosition = a.getInteger(8, 0);

			trackPaint.setColor(colorTrack);
			// The thumb starts in its idle color when highlighting is on; a drag switches it to
			// normalColor and UP switches it back.
			thumbPaint.setColor(highlightEnabled ? thumbColor : normalColor);
			popup.color = popupColor;
			popup.fillPaint.setColor(popupColor);
			// Each popup change repaints only the popup's invalidateRect rather than the whole
			// view.
			popupView.invalidate(invalidateRect);
			Paint textPaint = popup.textPaint;
			textPaint.setColor(textColor);
			popupView.invalidate(invalidateRect);
			textPaint.setTextSize(textSize);
			popupView.invalidate(invalidateRect);
			popup.size = popupSize;
			popup.halfSize = popupSize / 2;
			popupView.invalidate(invalidateRect);
			popup.textAlignment = textAlignment;
			popup.popupPosition = mPopupPosition;

		} finally {
			// Recycled in finally so the TypedArray is released even if a read throws.
			a.recycle();
		}

		hideTask = new DispatchTask(1, this);

		recyclerView.addOnScrollListener(new ScrollListener(1, this));

		// Starting the countdown here lets the thumb fade even if no scroll ever happens.
		if (autoHide) {
			scheduleHide();
		}
	}

	/**
	 * x and y are the point tested against the thumb, while the event's own y drives the drag and
	 * the slop check.
	 */
	public final void handleTouch(int x, int y, int lastY, MotionEvent motionEvent) {
		int action = motionEvent.getAction();
		int touchY = (int) motionEvent.getY();
		Rect hitRect;
		Point thumbPosition = this.thumbPosition;
		int touchop = touchInset;
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				int atx = thumbPosition.x; int aty = thumbPosition.y;
				hitRect = touchArea;
				hitRect.set(atx, aty, atx + thumbWidth, aty + thumbHeight);
				hitRect.inset(touchop, touchop);
				if (hitRect.contains(x, y)) {
					// Set only when the press lands on the enlarged thumb; otherwise it keeps its
					// value, which UP and CANCEL reset to 0.
					dragOffset = y - thumbPosition.y;
				}
				return;
			case MotionEvent.ACTION_MOVE:
				if (!dragging) {
					// 是否激活拖拽状态
					int tx = thumbPosition.x; int ty = thumbPosition.y;
					hitRect = touchArea;
					hitRect.set(tx, ty, tx + thumbWidth, ty + thumbHeight);
					hitRect.inset(touchop, touchop);
					LsRecyclerView recycler = recyclerView;
					if (hitRect.contains(x, y) &&
							Math.abs(touchY - y) > touchSlop) {
						// Keeps the parent from intercepting the rest of the gesture once the drag
						// has begun.
						recycler.getParent().requestDisallowInterceptTouchEvent(true);
						dragging = true;
						dragOffset = lastY - y + dragOffset;

						popup.setVisibleAnimated(true);
						if (highlightEnabled)
							thumbPaint.setColor(normalColor);
					}
				}
				if (dragging) {
					int y5 = lastTouchY;	// 上一个值
					// A lastTouchY of 0 means no move has been handled yet; after that, moves of
					// less than touchSlop from the last handled y are ignored.
					if (y5 != 0 && Math.abs(y5 - touchY) < touchSlop) {
						break;
					}
					lastTouchY = touchY;

					boolean isRTL = recyclerView.isLayoutReversed();
					LsRecyclerView recyclerView = this.recyclerView;
					int height = recyclerView.getHeight() - thumbHeight;
					// Clamps the thumb top to the track, e.g. height 1000, thumbHeight 100, touchY
					// 500, dragOffset 50 gives offset 450 and ratio 0.5.
					int offset = Math.max(0, Math.min(height, touchY - dragOffset));
					// 进度条的位置比例
					float ratio = (offset) / (float) height;
					if (isRTL) {
						ratio = 1 - ratio;
					}
					int itemCount = recyclerView.getAdapter().getItemCount();

					// With an empty adapter no scroll is attempted, which also avoids dividing by
					// zero span rows.
					if (itemCount != 0) {
						int nSpanCount;
						if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
							nSpanCount = ((GridLayoutManager) recyclerView.getLayoutManager()).getSpanCount();
							// Grids are measured in rows: 20 items with span 3 give ceil(6.67) = 7
							// rows.
							itemCount = (int) Math.ceil((double) itemCount / nSpanCount);
						} else {
							nSpanCount = 1;
						}

						// Refreshes scrollState; its third value is used as the height of one row.
						recyclerView.resetScrollState();
						IntTriple arr = recyclerView.scrollState;
						recyclerView.getScrollState(arr);
						recyclerView.getAdapter();
						recyclerView.getAdapter();
						recyclerView.getAdapter().getItemCount();

						// 可滚动范围
						int scrollableRange = (arr.third * itemCount)	// 总高(包含超出屏幕区域)
								+ recyclerView.getPaddingTop()			// paddingTop
								+ recyclerView.getPaddingBottom()		// paddingBottom
								- recyclerView.getHeight();				// 屏幕高度

						// 开始scrollY
						int thumbScrollY = (int) (scrollableRange * ratio);

						// thumbScrollY: 针对y轴
						int newPosition = (nSpanCount * thumbScrollY) / arr.third;		// 实际上仅y方向上
						// newPosition is the first visible row times the span, and newOffset pulls
						// that row up by the remainder; e.g. rows 10 of height 200, span 2, no
						// padding, view 1000 tall and ratio 0.5 give range 1000, scrollY 500,
						// position 5, offset -100.
						int newOffset = -(thumbScrollY % arr.third);

						// The cast needs a LinearLayoutManager, which GridLayoutManager extends.
						LinearLayoutManager mgr = (LinearLayoutManager) recyclerView.getLayoutManager();
						mgr.scrollToPositionWithOffset(newPosition, newOffset);

						if (ratio == 1) {
							recyclerView.getAdapter().getItemCount();
						}
						recyclerView.getAdapter();

					}

					// 没有分段标签,清空popup的文字
					Rect textRect = popup.textRect;
					if (!"".equals(popup.label)) {
						popup.label = "";
						Paint textPaint = popup.textPaint;
						textPaint.getTextBounds("", 0, 0, textRect);
						textRect.right = (int) (textPaint.measureText("") + textRect.left);
					}

					popup.setVisibleAnimated(false);

					// 滑块顶部的y值
					int thumbY = thumbPosition.y;

					LsScrollPopup scrollPopup = this.popup;
					Rect trackRect = scrollPopup.trackRect;
					Rect invalidate = scrollPopup.invalidateRect;
					// trackRect starts as the old popup rect and is later unioned with the new one
					// so both areas are repainted.
					trackRect.set(invalidate);
					if (scrollPopup.alpha > 0 && !TextUtils.isEmpty(scrollPopup.label)) {

						int scrollBarWidth = recyclerView.getScrollBarWidth();

						int size = scrollPopup.size;

						int pGap = Math.round((size - textRect.height()) / 10f);
						// The popup is at least size wide and grows to fit the text plus ten gap
						// units; size 124 and text 40 tall and 100 wide give gap 8 and width 180.
						int fontPadding = Math.max(size, pGap * 10 + textRect.width());
						// Position 1 centers the popup in the view; any other value places it
						// beside the scroll bar.
						if (scrollPopup.popupPosition == 1) {

							invalidate.right = invalidate.left = (recyclerView.getWidth() - fontPadding)/2;
							invalidate.right += fontPadding;
							invalidate.top = (recyclerView.getHeight() - size)/2;

						} else {
							// RTL
							if (ViewFinder.isRtl(scrollPopup.resources)) {
								invalidate.left = invalidate.right = recyclerView.getScrollBarWidth() * 2;
								invalidate.right += fontPadding;
							} else {
								invalidate.right = invalidate.left = recyclerView.getWidth() - recyclerView.getScrollBarWidth() * 2;
								invalidate.left -= fontPadding;
							}
							// 决定popup的top位置
							invalidate.top = recyclerView.getPaddingTop() - recyclerView.getPaddingBottom() + thumbY
									+ recyclerView.getScrollBarThumbHeight() / 2;

							// Puts the popup's bottom edge at the scroll-bar thumb's midpoint, and
							// the next step clamps it inside the padded height.
							invalidate.top -= size;

							// 适合 高度 显示区域
							invalidate.top = Math.max(recyclerView.getPaddingTop() + scrollBarWidth,
									Math.min(invalidate.top, recyclerView.getPaddingTop()  + recyclerView.getHeight() - scrollBarWidth - size));

						}
						invalidate.bottom = invalidate.top + size;
					} else {
						invalidate.setEmpty();
					}
					trackRect.union(invalidate);
					recyclerView.invalidate(trackRect);
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Clearing lastTouchY lets the first move of the next gesture pass the slop check.
				dragOffset = 0;
				lastTouchY = 0;
				if (dragging) {
					dragging = false;
					popup.setVisibleAnimated(false);
				}
				if (highlightEnabled)
					thumbPaint.setColor(thumbColor);
		}
	}

	@Keep
	public int getOffsetX() {
		return offset.x;
	}
	
	@Keep
	public void setOffsetX(int offsetX) {
		Point din = offset;
		int yo = din.y, xo = din.x;
		// An unchanged offset returns early and causes no redraw.
		if (xo == offsetX)
			return;

		Point point = thumbPosition;
		int oldLeft = point.x + xo;
		int width = thumbWidth;
		LsRecyclerView view = recyclerView;

		// The thumb strip spans the full view height, shifted by offset.y.
		int bottom = view.getHeight() + din.y;
		oldThumbBounds.set(oldLeft, yo, oldLeft + width, bottom);
		din.set(offsetX, yo);

		view = recyclerView;
		int left = point.x + din.x;
		int top2 = din.y;
		int bottom2 = view.getHeight() + din.y;
		newThumbBounds.set(left, top2, left + width, bottom2);
		oldThumbBounds.union(newThumbBounds);
		view.invalidate(oldThumbBounds);
	}

	public final void moveThumb(int x, int y) {
		Point point = thumbPosition;
		// Skips the repaint when the thumb has not moved.
		if (point.x == x && point.y == y) {
			return;
		}
		Point din = offset;
		int xo = din.x, yo = din.y;
		LsRecyclerView view = recyclerView;
		int bottom = view.getHeight() + din.y;
		int width = thumbWidth;
		oldThumbBounds.set(point.x + xo, yo, point.x + xo + width, bottom);
		point.set(x, y);
		view = recyclerView;
		int top2 = din.y;
		int bottom2 = view.getHeight() + din.y;
		newThumbBounds.set(point.x + din.x, top2, point.x + din.x + width, bottom2);
		oldThumbBounds.union(newThumbBounds);
		view.invalidate(oldThumbBounds);
	}

	public final void scheduleHide() {
		LsRecyclerView lsRecyclerView = recyclerView;
		if (lsRecyclerView != null) {
			DispatchTask task = hideTask;
			if (lsRecyclerView != null) {
				// Removing the pending task first means each call restarts the countdown instead
				// of queuing a second hide.
				lsRecyclerView.removeCallbacks(task);
			}
			lsRecyclerView.postDelayed(task, fadeDelay);
		}
	}

}
