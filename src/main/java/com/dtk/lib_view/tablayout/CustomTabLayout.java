/*
 * Builds one TextView tab per page title of a ViewPager inside a single horizontal LinearLayout
 * and registers itself as the pager's page listener. A tab click sets the pager's page; the
 * pager's selection then restyles all tabs and scrolls the chosen one into place. setViewPager
 * must come before notifyDataSetChanged, which reads the pager's adapter.
 */
package com.dtk.lib_view.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of text tabs for a ViewPager: one tab per page title, the selected one larger
 * and coloured, kept in view with the scroll offset on its left.
 */
public class CustomTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final int SELECTED_COLOR = 0xFFE8412E;
    private static final int NORMAL_COLOR = 0xFF333333;

    private final LinearLayout tabs;
    private ViewPager viewPager;
    private float selectedTextSize = 15;
    private float normalTextSize = 14;
    private int scrollOffset;

    public CustomTabLayout(Context context) {
        this(context, null);
    }

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // The row stretches to at least the view's width, while each tab keeps its own width.
        setFillViewport(true);
        tabs = new LinearLayout(context);
        tabs.setGravity(Gravity.CENTER_VERTICAL);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /** Text sizes in sp of the selected tab and of the others. */
    public void setTabTextSize(float selectedSize, float normalSize) {
        this.selectedTextSize = selectedSize;
        this.normalTextSize = normalSize;
        // Applies at once to the tabs already made.
        updateTabs();
    }

    /** How far in pixels the selected tab stays from the left edge when the row scrolls. */
    public void setScrollOffset(int scrollOffset) {
        // Takes effect at the next page selection; nothing scrolls now.
        this.scrollOffset = scrollOffset;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Removing first keeps the listener registered once when the same pager is set again.
        viewPager.removeOnPageChangeListener(this);
        viewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    /** Makes the tabs again from the pager's page titles. */
    public void notifyDataSetChanged() {
        // Old tabs go first, so the row always matches the adapter; a null adapter leaves it
        // empty.
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, 0, padding, 0);
            // A final copy of the index, since the listener needs a value fixed per tab.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));
        }
        updateTabs();
    }

    public int getTabCount() {
        return tabs.getChildCount();
    }

    public TextView getTabView(int position) {
        return (TextView) tabs.getChildAt(position);
    }

    private void updateTabs() {
        // Before a pager is set, tab 0 is the one styled as selected.
        int current = viewPager == null ? 0 : viewPager.getCurrentItem();
        for (int i = 0; i < tabs.getChildCount(); i++) {
            TextView tab = (TextView) tabs.getChildAt(i);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, i == current ? selectedTextSize : normalTextSize);
            tab.setTextColor(i == current ? SELECTED_COLOR : NORMAL_COLOR);
            tab.getPaint().setFakeBoldText(i == current);
        }
    }

    /**
     * Tabs change style only when a page is selected, not while it is being dragged.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        updateTabs();
        View tab = tabs.getChildAt(position);
        if (tab != null) {
            // Example: a tab at 400px with an offset of 100 scrolls the row to 300; a tab at 50px
            // scrolls to 0, since the max stops a negative scroll.
            smoothScrollTo(Math.max(0, tab.getLeft() - scrollOffset), 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
