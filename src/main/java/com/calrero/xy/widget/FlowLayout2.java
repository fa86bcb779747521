/*
 * Measures every child with the parent's specs, then runs a single placement pass twice: in
 * onMeasure to find the total height and in onLayout to position the children. Every child holds
 * this class's LayoutParams, which carries horizontalSpacing; that value stays 0 unless code sets
 * it, because no constructor assigns it.
 */
package com.calrero.xy.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line when the next one does not fit. Each
 * child keeps its horizontalSpacing free after it and below its line.
 */
public class FlowLayout2 extends ViewGroup {

    public FlowLayout2(Context context) {
        super(context);
    }

    public FlowLayout2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses the spec's size even under UNSPECIFIED, where it can be 0; every child then wraps
        // onto its own line.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            // measureChild subtracts this layout's padding from the specs, so a child may be
            // measured as wide as the whole content area.
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        // y already includes the top padding; only the bottom padding is added here.
        int height = place(width, false) + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Uses the real width, which can differ from the measured one, so lines may break
        // differently from the measure pass.
        place(r - l, true);
    }

    /** Walks the children line by line, laying them out if asked; returns the bottom of the last line. */
    private int place(int width, boolean layout) {
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // The cast holds because checkLayoutParams and the generate methods give every child
            // this LayoutParams.
            int spacing = ((LayoutParams) child.getLayoutParams()).horizontalSpacing;
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // Wraps only when the line already holds a child, so an oversized child sits alone and
            // overflows. Example: width 300, no padding, spacing 10, widths 120, 150, 100: x goes
            // 0, 130, then 290 + 100 > 300 wraps.
            if (x > getPaddingLeft() && x + w > width - getPaddingRight()) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            if (layout) {
                child.layout(x, y, x + w, y + h);
            }
            x += w + spacing;
            // Spacing is counted into each line height, so the returned height also includes
            // spacing below the last line.
            lineHeight = Math.max(lineHeight, h + spacing);
        }
        // With no visible child this is just the top padding.
        return y + lineHeight;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Only width and height carry over; margins are dropped and spacing starts at 0.
        return new LayoutParams(p.width, p.height);
    }

    public static class LayoutParams extends ViewGroup.LayoutParams {
        public int horizontalSpacing;

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
