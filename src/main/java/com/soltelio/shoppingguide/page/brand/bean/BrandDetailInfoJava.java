/*
 * Holds one brand's detail answer as read from the server, with getters only. BrandDetailAdapter
 * shows its fields in the header row, and BrandDetailPresenterImpl makes one goods row from each
 * entry of goods.
 */
package com.soltelio.shoppingguide.page.brand.bean;

import com.dtk.lib_base.entity.goods.NormGoodsBeanJava;

import java.util.List;

/**
 * One brand's page: banner, logo, description, the end time of its sale (milliseconds) and its
 * goods.
 */
public class BrandDetailInfoJava {

    private String id;
    private String name;
    private String logo;
    private String banner;
    private String description;
    private String discount;
    /**
     * Milliseconds, split into date and time text by DateUtil for display.
     */
    private long endTime;
    /**
     * May be null; the presenter then shows the header row alone.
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

    public String getBanner() {
        return banner;
    }

    public String getDescription() {
        return description;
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
