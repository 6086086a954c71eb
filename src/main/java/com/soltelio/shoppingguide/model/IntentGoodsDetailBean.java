package com.soltelio.shoppingguide.model;

import java.io.Serializable;

/**
 * What a page that opens a goods page knows of the goods: its id, picture and name, and the
 * statistics route of the tap. The goods page loads the goods by its id.
 */
public class IntentGoodsDetailBean implements Serializable {

    /**
     * All fields are Strings, so the default Java serialization covers the whole bean. None is
     * checked, and any may be null until it is set.
     */
    private String id;
    private String image;
    private String goodsName;
    private String eventRoute;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getEventRoute() {
        return eventRoute;
    }

    public void setEventRoute(String eventRoute) {
        this.eventRoute = eventRoute;
    }
}
