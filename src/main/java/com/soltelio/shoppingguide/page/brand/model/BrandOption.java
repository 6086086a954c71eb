/*
 * Mutable string key and value pair with the same shape as BrandKeyValue. Both fields start null
 * and are package-private.
 */
package com.soltelio.shoppingguide.page.brand.model;

public class BrandOption {

    String key;
    String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

}
