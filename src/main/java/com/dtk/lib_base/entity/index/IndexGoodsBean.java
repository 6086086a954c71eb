package com.dtk.lib_base.entity.index;

/**
 * One goods of a list: picture, title, price after coupon, price before, coupon value.
 */
public class IndexGoodsBean {

    private String id;
    private String title;
    private String pic;
    private String price;
    private String originalPrice;
    private String couponPrice;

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
}
