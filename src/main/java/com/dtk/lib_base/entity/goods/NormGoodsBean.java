package com.dtk.lib_base.entity.goods;

import java.util.List;

/**
 * One goods as lists and the goods page show it. Prices are text as the server sends them; the
 * coupon end time is in seconds. The goods call also gives all its pictures and its price labels.
 */
public class NormGoodsBean {

    private String id;
    private String title;
    private String image;
    /**
     * Prices are text; PriceUtil.formatPrice turns them into text to show, and unreadable text
     * becomes 0.
     */
    private String price;
    private String originalPrice;
    private String couponPrice;
    private int sales;
    /**
     * An int flag, not a boolean.
     */
    private int isTmall;
    /**
     * In seconds, so multiply by 1000 before comparing it with System.currentTimeMillis().
     */
    private long couponEndTime;
    /**
     * pics, priceText and priceType are filled only by the goods call; list replies leave them
     * unset.
     */
    private List<String> pics;
    private String priceText;
    private String priceType;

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

    public List<String> getPics() {
        return pics;
    }

    public String getPriceText() {
        return priceText;
    }

    public String getPriceType() {
        return priceType;
    }
}
