/*
 * Keeps its own count of item decorations by counting up on each indexed add and down on each
 * remove, for callers that need the number.
 */
package com.soltelio.shoppingguide.widget.recycler;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The app's RecyclerView for goods lists.
 */
public class BetterRecyclerView extends RecyclerView {

    public BetterRecyclerView(Context context) {
        super(context);
    }

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Starts at 0. It changes only through the two overrides below.
     */
    private int itemDecorationCount;

    /** The number of item decorations added (this RecyclerView version does not tell). */
    public int getItemDecorationCount() {
        return itemDecorationCount;
    }

    @Override
    public void addItemDecoration(ItemDecoration decor, int index) {
        super.addItemDecoration(decor, index);
        // The count goes up after the superclass has added the decoration.
        itemDecorationCount++;
    }

    @Override
    public void removeItemDecoration(ItemDecoration decor) {
        super.removeItemDecoration(decor);
        // The count never drops below zero, so a remove while it is 0 leaves it at 0.
        itemDecorationCount = Math.max(0, itemDecorationCount - 1);
    }
}
