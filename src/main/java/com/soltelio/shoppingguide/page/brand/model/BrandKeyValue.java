/*
 * Mutable string key and value pair. Both fields start null and are package-private, so
 * same-package code can skip the setters.
 */
package com.soltelio.shoppingguide.page.brand.model;

public class BrandKeyValue {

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
