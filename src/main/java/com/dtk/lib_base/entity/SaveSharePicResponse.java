package com.dtk.lib_base.entity;

/**
 * The record that the server keeps of a saved share picture set.
 */
public class SaveSharePicResponse {

    private String id;
    private String goodsid;
    /**
     * The picture set is one text value, not a list.
     */
    private String imgs;
}
