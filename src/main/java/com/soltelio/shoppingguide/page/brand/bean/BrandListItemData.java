package com.soltelio.shoppingguide.page.brand.bean;

import com.dtk.lib_base.entity.goods.NormGoodsBeanJava;

import java.util.List;

/**
 * One brand of a brand list: its logo, sale text, the end time of its sale (milliseconds) and
 * some of its goods.
 */
public class BrandListItemData {

    private String id;
    private String name;
    private String logo;
    private String discount;
    /**
     * Milliseconds, compared with System.currentTimeMillis to schedule the countdown; a time
     * already past is ignored.
     */
    private long endTime;
    /**
     * Handed as is to the row's inner goods adapter.
     */
    private List<NormGoodsBeanJava> goods;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogo() {
        return logo;
    }

    public String getDiscount() {
        return discount;
    }

    public long getEndTime() {
        return endTime;
    }

    public List<NormGoodsBeanJava> getGoods() {
        return goods;
    }
}
