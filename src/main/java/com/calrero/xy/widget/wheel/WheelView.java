/*
 * The view draws adapter items itself rather than adding them as children: each item view is made
 * once, measured to the view's width and drawn translated into its row. Scroll state is
 * currentItem plus a pixel offset. moveBy folds whole rows of offset into currentItem, so the
 * offset stays within half a row except at the ends. Drags call moveBy directly from the
 * GestureDetector, while flings and the snap animation run through one Scroller that scrollStep
 * advances on each animation frame. Scrolling listeners hear of the end only when snap finds the
 * offset at zero.
 */
package com.calrero.xy.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel: the adapter's items stacked one row each, the current item in the
 * middle row. Dragging or flinging moves the items; when the wheel stops it snaps so that one item
 * sits in the middle. Every change of the current item goes to the changing listeners, the start
 * and the end of each scroll to the scrolling listeners.
 */
public class WheelView extends View {

    private static final int SNAP_DURATION = 200;

    private AbstractWheelTextAdapter adapter;
    /**
     * Item views are keyed by adapter index and cleared when a new adapter is set, so views from
     * an old adapter are never drawn with a new one.
     */
    private final SparseArray<View> itemViews = new SparseArray<View>();
    private int visibleItems = 5;
    private int currentItem;
    /** How far the items are drawn below their resting place, in pixels. */
    private int offset;
    /**
     * Stays 0 until first asked for. After that it only grows, as getItemHeight and onDraw raise
     * it to the tallest item measured.
     */
    private int itemHeight;

    private boolean hasBackground;
    private int backgroundSize;
    private final Paint paint = new Paint();

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    private int lastScrollY;
    private boolean scrolling;
    /**
     * Set while the scroller is running a snap rather than a fling. When that snap stops,
     * scrollStep forces the offset to exactly 0.
     */
    private boolean snapping;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A touch stops a running fling or snap where it is, and the drag continues from
                // the current offset.
                scroller.forceFinished(true);
                removeCallbacks(scrollStep);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                // distanceY is the old position minus the new one. A finger moving down gives a
                // negative distance and so a positive dy, which pushes the items down.
                moveBy((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                // A fling that interrupts a snap is no longer a snap, so the offset is not zeroed
                // when it ends.
                snapping = false;
                lastScrollY = 0;
                // The fling starts at 0 with unbounded Y limits. The first and last items stop it
                // instead, through moveBy returning false in scrollStep.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -Integer.MAX_VALUE, Integer.MAX_VALUE);
                postOnAnimation(scrollStep);
                return true;
            }
        });
        paint.setColor(0xFFE0E0E0);
        paint.setStrokeWidth(2);
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        this.adapter = adapter;
        // Stops any fling still moving over the old adapter's items before the state is reset.
        scroller.forceFinished(true);
        itemViews.clear();
        // currentItem is set directly, so no change listener hears about this reset to 0.
        currentItem = 0;
        offset = 0;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        // Dropping any partial row lands the new item exactly in the middle.
        offset = 0;
        int count = getItemsCount();
        if (count > 0) {
            // The index is clamped into range: with 10 items, -3 becomes 0 and 15 becomes 9. With
            // no items nothing changes and no listener is told.
            changeCurrent(Math.max(0, Math.min(count - 1, index)));
        }
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /** With a background, a band of setBackgroundSize pixels marks the middle row. */
    public void setHasbackground(boolean hasBackground) {
        this.hasBackground = hasBackground;
        invalidate();
    }

    public void setBackgroundSize(int size) {
        this.backgroundSize = size;
        invalidate();
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private void changeCurrent(int index) {
        int old = currentItem;
        if (old == index) {
            return;
        }
        currentItem = index;
        // Looping over a copy lets a listener add listeners during the call without a
        // ConcurrentModificationException.
        for (OnWheelChangedListener listener : new ArrayList<OnWheelChangedListener>(changingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    /** The view of one item, made once by the adapter and kept while the adapter stays. */
    private View getItemView(int index) {
        View view = itemViews.get(index);
        if (view == null) {
            view = adapter.getItem(index, null, null);
            itemViews.put(index, view);
        }
        return view;
    }

    private int measureItem(View view) {
        // Before the first layout getWidth is 0, so the item is measured with no width limit.
        // After layout it gets exactly the width inside the padding.
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        view.measure(MeasureSpec.makeMeasureSpec(Math.max(width, 0), width > 0 ? MeasureSpec.EXACTLY : MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view.getMeasuredHeight();
    }

    /** Row height: the tallest item seen so far, at least 40dp. */
    private int getItemHeight() {
        if (itemHeight == 0) {
            itemHeight = (int) (40 * getResources().getDisplayMetrics().density);
        }
        if (getItemsCount() > 0) {
            // Only the current item, clamped into range, is measured here. A taller item elsewhere
            // raises the height only when onDraw measures it.
            itemHeight = Math.max(itemHeight, measureItem(getItemView(Math.min(currentItem, getItemsCount() - 1))));
        }
        return itemHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, rows of 120 px, 5 visible items and 10 px padding at top and bottom ask for
        // 620 px, which resolveSize limits to what the parent allows.
        int height = getItemHeight() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int rowHeight = getItemHeight();
        // For example, a 620 px view with 120 px rows puts the top of the middle row at 250.
        int middleTop = (getHeight() - rowHeight) / 2;
        if (hasBackground) {
            int band = backgroundSize > 0 ? backgroundSize : rowHeight;
            paint.setStyle(Paint.Style.FILL);
            canvas.drawRect(0, (getHeight() - band) / 2, getWidth(), (getHeight() + band) / 2, paint);
        } else {
            canvas.drawLine(0, middleTop, getWidth(), middleTop, paint);
            canvas.drawLine(0, middleTop + rowHeight, getWidth(), middleTop + rowHeight, paint);
        }
        int count = getItemsCount();
        // This covers the rows that fit above or below the middle plus one spare, so partly
        // visible rows are drawn too. For example, 620 / 120 = 5 and 5 / 2 = 2, plus 1 gives 3
        // rows on each side.
        int half = getHeight() / rowHeight / 2 + 1;
        for (int i = Math.max(0, currentItem - half); i <= Math.min(count - 1, currentItem + half); i++) {
            View view = getItemView(i);
            if (view == null) {
                continue;
            }
            int height = measureItem(view);
            if (height > itemHeight) {
                itemHeight = height;
                // A taller item raises the row height for the next measure and draw; this frame
                // still uses the old rowHeight.
                requestLayout();
            }
            // Row i sits (i - currentItem) rows from the middle, is shifted by offset, and is
            // centred in its row. For example, item 4 with current 2, offset 30, rows of 120 and
            // an 80 px item lands at 250 + 240 + 30 + 20 = 540.
            int top = middleTop + (i - currentItem) * rowHeight + offset + (rowHeight - height) / 2;
            canvas.save();
            canvas.translate(getPaddingLeft(), top);
            view.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            // Returning true even when the wheel is disabled or empty consumes the events, so
            // views below the wheel never receive them.
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Stops a scrolling parent from taking over the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getAction();
        // This runs only when no fling is running. A fling started by this up event keeps the
        // scroller busy, and scrollStep snaps when it ends.
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            snap();
        }
        return true;
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
                listener.onScrollingStarted(this);
            }
        }
    }

    /**
     * Moves the items by dy pixels. Each time the middle row passes half an item the current item
     * changes; the first and last item stop the wheel. Returns false when stopped by an end.
     */
    private boolean moveBy(int dy) {
        if (getItemsCount() == 0) {
            offset = 0;
            return false;
        }
        int rowHeight = getItemHeight();
        offset += dy;
        // The offset is rounded to whole rows. For example, with rows of 100 and current item 5,
        // an offset of 160 gives 2 steps, target 3 and a remaining offset of -40, so the item
        // changes once the offset passes half a row.
        int steps = Math.round((float) offset / rowHeight);
        int target = Math.max(0, Math.min(getItemsCount() - 1, currentItem - steps));
        offset -= (currentItem - target) * rowHeight;
        changeCurrent(target);
        boolean free = true;
        // Pulling the first item down or the last item up is cut off at the resting place, and the
        // return value tells scrollStep to stop.
        if ((currentItem == 0 && offset > 0) || (currentItem == getItemsCount() - 1 && offset < 0)) {
            offset = 0;
            free = false;
        }
        invalidate();
        return free;
    }

    /** Moves the nearest item into the middle row, then reports the end of scrolling. */
    private void snap() {
        if (offset != 0) {
            snapping = true;
            lastScrollY = 0;
            // The scroll goes from 0 to -offset. scrollStep passes each frame's change to moveBy,
            // which brings the offset back to 0.
            scroller.startScroll(0, 0, 0, -offset, SNAP_DURATION);
            postOnAnimation(scrollStep);
        } else if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener listener : new ArrayList<OnWheelScrollListener>(scrollingListeners)) {
                listener.onScrollingFinished(this);
            }
        }
    }

    private final Runnable scrollStep = new Runnable() {
        @Override
        public void run() {
            boolean more = scroller.computeScrollOffset();
            int y = scroller.getCurrY();
            // Only the change since the last frame is passed on, because moveBy adds dy to the
            // offset.
            boolean free = moveBy(y - lastScrollY);
            lastScrollY = y;
            if (more && free) {
                postOnAnimation(this);
                return;
            }
            scroller.forceFinished(true);
            if (snapping) {
                snapping = false;
                // Forcing 0 makes the snap call below report the end rather than start another
                // snap.
                offset = 0;
            }
            // After a fling this snaps to the nearest item; after a snap it reports the end of
            // scrolling.
            snap();
        }
    };
}
