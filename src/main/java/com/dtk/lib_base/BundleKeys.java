package com.dtk.lib_base;

/**
 * Keys of the values that pages pass to each other in a Bundle.
 */
public class BundleKeys {

    /**
     * Each key must stay unique, since a Bundle holds one value per key.
     */
    public static final String KEY_BEAN = "key_bean";

    public static final String KEY_GOODS = "key_goods";
}
