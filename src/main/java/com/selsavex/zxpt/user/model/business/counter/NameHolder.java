/*
 * Holds one name string, set through its only method; there is no getter.
 */
package com.selsavex.zxpt.user.model.business.counter;

public class NameHolder {
    private String name;

    public void setName(String name) {
        this.name = name;
    }

}
