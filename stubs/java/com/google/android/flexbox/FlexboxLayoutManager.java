// Stand-in for the FlexboxLayout library (com.google.android.flexbox, not served by any registry):
// a RecyclerView layout manager that puts items left to right, each at its own measured size,
// and starts a new row when the next item does not fit. It scrolls vertically and sizes itself to
// its rows when the RecyclerView wraps its content. Every item stays attached (no recycling while
// scrolling), which suits the short lists (tags) it is used for.
package com.google.android.flexbox;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class FlexboxLayoutManager extends RecyclerView.LayoutManager {

    private int flexWrap = FlexWrap.WRAP;

    /** How far the rows are scrolled up, in pixels. */
    private int scrollOffset;
    /** Height of all rows plus vertical padding, from the last layout. */
    private int contentHeight;

    public FlexboxLayoutManager(Context context) {
        setAutoMeasureEnabled(true);
    }

    /** Only FlexDirection.ROW is laid out by this stand-in. */
    public void setFlexDirection(int flexDirection) {
        // Any direction but ROW throws here. The library's manager also lays out ROW_REVERSE,
        // COLUMN and COLUMN_REVERSE.
        if (flexDirection != FlexDirection.ROW) {
            throw new IllegalArgumentException("Only FlexDirection.ROW is supported: " + flexDirection);
        }
    }

    /** FlexWrap.WRAP (the default) or FlexWrap.NOWRAP. */
    public void setFlexWrap(int flexWrap) {
        if (flexWrap != FlexWrap.WRAP && flexWrap != FlexWrap.NOWRAP) {
            throw new IllegalArgumentException("Unknown flex wrap: " + flexWrap);
        }
        if (this.flexWrap != flexWrap) {
            this.flexWrap = flexWrap;
            requestLayout();
        }
    }

    /** Only JustifyContent.FLEX_START is laid out by this stand-in. */
    public void setJustifyContent(int justifyContent) {
        // Any value but FLEX_START throws here. The library's manager also places a row's items at
        // its end, centred or spaced out.
        if (justifyContent != JustifyContent.FLEX_START) {
            throw new IllegalArgumentException("Only JustifyContent.FLEX_START is supported: " + justifyContent);
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int x = left;
        int rowTop = getPaddingTop();
        int rowHeight = 0;
        for (int position = 0; position < state.getItemCount(); position++) {
            View child = recycler.getViewForPosition(position);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int width = getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;
            if (flexWrap == FlexWrap.WRAP && x > left && x + width > right) {
                rowTop += rowHeight;
                x = left;
                rowHeight = 0;
            }
            int top = rowTop - scrollOffset;
            layoutDecoratedWithMargins(child, x, top, x + width, top + height);
            x += width;
            rowHeight = Math.max(rowHeight, height);
        }
        contentHeight = rowTop + rowHeight + getPaddingBottom();
        // After the data shrinks, scroll back so that no space is left under the last row.
        int clamped = Math.max(0, Math.min(scrollOffset, maxScrollOffset()));
        if (clamped != scrollOffset) {
            offsetChildrenVertical(scrollOffset - clamped);
            scrollOffset = clamped;
        }
    }

    private int maxScrollOffset() {
        return Math.max(0, contentHeight - getHeight());
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int target = Math.max(0, Math.min(scrollOffset + dy, maxScrollOffset()));
        int scrolled = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-scrolled);
        return scrolled;
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return scrollOffset;
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return contentHeight;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight();
    }
}
