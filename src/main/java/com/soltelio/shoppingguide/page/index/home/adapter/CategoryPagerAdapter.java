/*
 * Serves a given list of pages to a ViewPager, one per index, and titles each page with the name
 * of the category at the same index. Both lists are kept as passed, not copied. The count comes
 * from the pages, so the category list must be at least as long.
 */
package com.soltelio.shoppingguide.page.index.home.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.dtk.lib_base.entity.index.IndexCategoryBean;
import com.soltelio.shoppingguide.page.index.home.HomeCategoryNewFragment;

import java.util.List;

/**
 * One goods-list page per category, titled with the category's name (the Home and 9.9 tabs).
 */
public class CategoryPagerAdapter extends FragmentPagerAdapter {

    private final List<IndexCategoryBean> categories;
    private final List<HomeCategoryNewFragment> fragments;

    public CategoryPagerAdapter(FragmentManager manager, List<IndexCategoryBean> categories,
                                List<HomeCategoryNewFragment> fragments) {
        super(manager);
        this.categories = categories;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt fragment; none is created here.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getName();
    }
}
