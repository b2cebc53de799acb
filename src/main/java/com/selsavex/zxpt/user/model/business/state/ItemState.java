/*
 * Mutable holder that pairs a text with a boolean flag; they stay null and false until set.
 */
package com.selsavex.zxpt.user.model.business.state;

public class ItemState {

    private String text;
    private boolean flag;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }
}
