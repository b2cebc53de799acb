/*
 * Holds a text body and its description, both stored as given and exposed through getters.
 * SMSContent extends it to add a phone number.
 */
package com.selsavex.share.content;

/**
 * 文本内容类
 */

public class TextContent implements ShareContent {

    private  String mText;
    private String mDesc;
    public TextContent(String text,String desc) {

        mText = text;
        mDesc = desc;
    }
    /**
     * 描述字符串
     */
    public String getDesc() {
        return mDesc;
    }

    public String getText() {
        return mText;
    }
}
