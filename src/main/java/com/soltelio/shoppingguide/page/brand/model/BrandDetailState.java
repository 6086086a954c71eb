/*
 * Mutable holder that pairs a page index with one goods entry and brand detail info. Each field
 * starts at 0 or null and changes only through its setter, which stores the given value as it is.
 */
package com.soltelio.shoppingguide.page.brand.model;

import com.soltelio.shoppingguide.page.brand.bean.BrandDetailInfoJava;
import com.dtk.lib_base.entity.goods.NormGoodsBeanJava;

public class BrandDetailState {

    private int pageIndex;

    private NormGoodsBeanJava goods;

    private BrandDetailInfoJava detailInfo;

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public BrandDetailInfoJava getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(BrandDetailInfoJava detailInfo) {
        this.detailInfo = detailInfo;
    }

    public NormGoodsBeanJava getGoods() {
        return goods;
    }

    public void setGoods(NormGoodsBeanJava goods) {
        this.goods = goods;
    }
}
