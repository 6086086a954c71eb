/*
 * Mutable state for one brand page tab: its index and title, a BrandKeyValue header, a BrandOption
 * footer and one BrandListItemData item. Fields start at 0 or null and change only through the
 * setters. The setters store the given objects as they are, so callers share those objects with
 * this state.
 */
package com.soltelio.shoppingguide.page.brand.model;

import com.soltelio.shoppingguide.page.brand.bean.BrandListItemData;

public class BrandPageState {

    private int tabIndex;
    private String title;

    private BrandKeyValue header;
    private BrandOption footer;
    private BrandListItemData item;

    public int getTabIndex() {
        return tabIndex;
    }

    public void setTabIndex(int tabIndex) {
        this.tabIndex = tabIndex;
    }

    public BrandKeyValue getHeader() {
        return header;
    }

    public void setHeader(BrandKeyValue header) {
        this.header = header;
    }

    public BrandOption getFooter() {
        return footer;
    }

    public void setFooter(BrandOption footer) {
        this.footer = footer;
    }

    public BrandListItemData getItem() {
        return item;
    }

    public void setItem(BrandListItemData item) {
        this.item = item;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
