/*
 * Builds a row of three equal-width text tabs in code, one per entry of TITLES. It keeps one
 * selected index: the selected tab is drawn in the accent colour and the others in grey. The
 * listener is called only when the user taps a tab other than the selected one. The listener gets
 * the new index as a string.
 */
package com.soltelio.shoppingguide.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app1233527.R;

/**
 * The sort row above a goods list: overall, by sales, by price (low to high). Tapping another
 * order selects it and tells the listener its sort code ("0", "1", "2").
 */
public class GoodsListOrderByView extends LinearLayout {

    public interface OnOrderChangedListener {
        void onOrderChanged(String sort);
    }

    /**
     * The position in this array is the sort code, so adding or reordering entries changes the
     * codes sent to the listener.
     */
    private static final int[] TITLES = {R.string.index_order_default, R.string.index_order_sales, R.string.index_order_price};

    private OnOrderChangedListener listener;
    /**
     * Holds the index of the highlighted tab; getSort returns it as a string.
     */
    private int selected;

    public GoodsListOrderByView(Context context) {
        this(context, null);
    }

    public GoodsListOrderByView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(getResources().getColor(R.color.color_white));
        // Gives each tab a fixed height of 40 dp, converted to pixels for this screen's density.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        for (int i = 0; i < TITLES.length; i++) {
            TextView item = new TextView(context);
            item.setText(TITLES[i]);
            item.setGravity(Gravity.CENTER);
            item.setTextSize(14);
            // The click handler needs a final copy of the loop index.
            final int order = i;
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the tab that is already selected does nothing, so no reload is
                    // asked for.
                    if (order != selected) {
                        select(order);
                        if (listener != null) {
                            listener.onOrderChanged(getSort());
                        }
                    }
                }
            });
            // With width 0 and weight 1, the three tabs split the row's width equally.
            addView(item, new LayoutParams(0, height, 1));
        }
        // Selects the first tab before any listener can be set, so the initial state sends no
        // callback.
        select(0);
    }

    public void setOnOrderChangedListener(OnOrderChangedListener listener) {
        this.listener = listener;
    }

    /** The sort code of the selected order. */
    public String getSort() {
        // For example, after a tap on the sales tab (index 1) this returns "1".
        return String.valueOf(selected);
    }

    /**
     * Recolours every child, which assumes that all children are the TextViews added in the
     * constructor.
     */
    private void select(int order) {
        selected = order;
        for (int i = 0; i < getChildCount(); i++) {
            ((TextView) getChildAt(i)).setTextColor(getResources().getColor(
                    i == order ? R.color.index_accent : R.color.index_text_grey));
        }
    }
}
