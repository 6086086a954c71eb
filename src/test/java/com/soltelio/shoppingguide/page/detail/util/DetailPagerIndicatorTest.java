/*
 * Checks DetailPagerIndicator with a plain four-page ViewPager: it must add one dot per page to
 * the given LinearLayout and mark the selected page's dot as wide and drawn with the selected
 * drawable.
 */
package com.soltelio.shoppingguide.page.detail.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import org.robolectric.RuntimeEnvironment;

import com.dataoke.shoppingguide.app1233527.R;
import com.soltelio.shoppingguide.util.display.DensityUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DetailPagerIndicatorTest {

    @Test
    public void oneDotPerPageAndTheSelectedOneIsWide() {
        Context context = RuntimeEnvironment.getApplication();
        ViewPager pager = new ViewPager(context);
        // The adapter only reports four pages; no page views are needed, since only the count
        // feeds the dots.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 4;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
        LinearLayout dots = new LinearLayout(context);
        DetailPagerIndicator indicator = new DetailPagerIndicator(context, pager, dots,
                R.drawable.shape_view_pager_dot_normal, R.drawable.shape_view_pager_dot_selected);
        // Construction alone builds the four dots and marks page 0.
        assertEquals(4, dots.getChildCount());
        assertWide(dots, 0);

        indicator.onPageSelected(2);
        assertWide(dots, 2);
        // Position 5 lies past the last page; the indicator wraps it around the four pages, so dot
        // 1 becomes the wide one.
        indicator.onPageSelected(5);
        assertWide(dots, 1);
    }

    private static void assertWide(LinearLayout dots, int selected) {
        for (int i = 0; i < dots.getChildCount(); i++) {
            View dot = dots.getChildAt(i);
            // The selected dot is 15 dp wide and every other dot is 5 dp, converted to pixels
            // through DensityUtil; each background must come from the matching drawable resource.
            assertEquals(DensityUtil.dp2px(i == selected ? 15.0 : 5.0), dot.getLayoutParams().width);
            assertEquals(i == selected ? R.drawable.shape_view_pager_dot_selected : R.drawable.shape_view_pager_dot_normal,
                    shadowOf(dot.getBackground()).getCreatedFromResId());
        }
    }
}
