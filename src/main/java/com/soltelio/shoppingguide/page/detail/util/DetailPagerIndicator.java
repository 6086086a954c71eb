/*
 * Draws a row of dots for a ViewPager and highlights the dot of the selected page. The constructor
 * reads the page count from the pager's adapter once and adds one view per page to the container,
 * with the first dot wide and focused. onPageSelected then resets every dot's size and background.
 * The object does not register itself, so it has to be added as the pager's page change listener
 * for the dots to follow the pages.
 */
package com.soltelio.shoppingguide.page.detail.util;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.soltelio.shoppingguide.util.display.DensityUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailPagerIndicator implements ViewPager.OnPageChangeListener {

    private Context context;
    private LinearLayout container;
    private ViewPager viewPager;
    private int count;
    private int indicatorNormal;
    private int indicatorFocused;

    private List<View> dots = new ArrayList<>();

    /**
     * The pager must already have an adapter, since the count is taken here. Later changes to the
     * adapter's count are not reflected in the dots.
     */
    public DetailPagerIndicator(Context context, ViewPager viewPager, LinearLayout container, int indicatorNormal, int
        indicatorFocused) {
        this.context = context;
        this.viewPager = viewPager;
        this.container = container;
        this.count = this.viewPager.getAdapter().getCount();
        this.indicatorNormal = indicatorNormal;
        this.indicatorFocused = indicatorFocused;

        for (int i = 0; i < count; i++) {
            View view = new View(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // Each dot gets 2.5dp margins on both sides, so neighbouring dots sit 5dp apart.
            params.leftMargin = DensityUtil.dp2px(2.5);
            params.rightMargin = DensityUtil.dp2px(2.5);

            // The first dot starts focused at 15dp by 5dp and the others are 5dp squares, which
            // matches what onPageSelected produces for position 0.
            if (i == 0) {
                view.setBackgroundResource(indicatorFocused);
                params.height = DensityUtil.dp2px(5.0);
                params.width = DensityUtil.dp2px(15.0);
            } else {
                view.setBackgroundResource(indicatorNormal);
                params.height = DensityUtil.dp2px(5.0);
                params.width = DensityUtil.dp2px(5.0);
            }
            this.container.addView(view, params);
            dots.add(view);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < count; i++) {
            // position % count maps positions past the last page back onto a dot, so with 3 dots,
            // position 4 highlights dot 1. With a count of 0 the loop never runs, so the modulo is
            // never evaluated.
            if (position % count == i) {
                // The selected dot widens to 15dp and every other dot returns to a 5dp square. New
                // params are built for every dot on each call.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                params.leftMargin = DensityUtil.dp2px(2.5);
                params.rightMargin = DensityUtil.dp2px(2.5);
                params.height = DensityUtil.dp2px(5.0);
                params.width = DensityUtil.dp2px(15.0);
                dots.get(i).setLayoutParams(params);

                dots.get(i).setBackgroundResource(indicatorFocused);
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                params.leftMargin = DensityUtil.dp2px(2.5);
                params.rightMargin = DensityUtil.dp2px(2.5);
                params.height = DensityUtil.dp2px(5.0);
                params.width = DensityUtil.dp2px(5.0);
                dots.get(i).setLayoutParams(params);

                dots.get(i).setBackgroundResource(indicatorNormal);
            }
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
