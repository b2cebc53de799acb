/*
 * A code and text pair whose toString returns only the text, leaving the code out.
 */
package com.selsavex.zxpt.user.model.business.notice;

import com.selsavex.zxpt.user.model.Clearable;

public class NoticeModel implements Clearable {
    private int code;
    private String text;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public void clear() {

    }

    @Override
    public String toString() {
        // Returns null when no text has been set, unlike the usual ClassName{...} form.
        return getText();
    }
}
