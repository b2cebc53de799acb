/*
 * Mutable holder for a single string value, null until setValue is called.
 */
package com.selsavex.share.extra;

/**
 * 内容的额外数据
 */

public class ShareExtra {

    private String value;


    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
