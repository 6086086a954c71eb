package com.dtk.lib_base.entity.goods;

/**
 * One goods as lists and the goods page show it. Prices are text as the server sends them; the
 * coupon end time is in seconds.
 */
public class NormGoodsBean {

    private String id;
    private String title;
    private String image;
    private String price;
    private String originalPrice;
    private String couponPrice;
    private int sales;
    private int isTmall;
    private long couponEndTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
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

    public int getIsTmall() {
        return isTmall;
    }

    public long getCouponEndTime() {
        return couponEndTime;
    }
}
