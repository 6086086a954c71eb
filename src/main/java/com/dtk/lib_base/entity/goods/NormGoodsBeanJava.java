/*
 * Carries one goods entry as GoodsPageBean lists it. It has only getters, so a parser fills its
 * fields by reflection. Prices stay as text until PriceUtil turns them into text to show; sales is
 * a plain count.
 */
package com.dtk.lib_base.entity.goods;

/**
 * One goods as the server lists it: title, picture and prices (yuan, as text).
 */
public class NormGoodsBeanJava {

    private String id;
    private String title;
    private String pic;
    private String price;
    private String originalPrice;
    private String couponPrice;
    private int sales;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPic() {
        return pic;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginalPrice() {
        return originalPrice;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public int getSales() {
        return sales;
    }
}
